// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.eventbus.api;

public class Event {
   private boolean canceled;
   private EventPriority phase;

   public boolean isCancelable() {
      return false;
   }

   public boolean isCanceled() {
      return canceled;
   }

   public void setCanceled(boolean cancel) {
      if (!isCancelable()) throw new UnsupportedOperationException(getClass().getName() + " is not cancelable");
      canceled = cancel;
   }

   public EventPriority getPhase() {
      return phase;
   }

   public void setPhase(EventPriority phase) {
      this.phase = phase;
   }
}
