// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.eventbus;

import com.google.common.base.Throwables;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
   private final List<Listener> listeners = new ArrayList<>();
   private boolean started;

   public void register(Object target) {
      boolean statics = target instanceof Class;
      // Only methods declared on the given class are scanned, and non-public ones are made
      // accessible and registered; Forge scans only public methods, inherited ones included.
      for (Method m : (statics ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
         SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
         if (s == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
         m.setAccessible(true);
         // The first parameter type is read without checking the parameter count, so an annotated
         // method with no parameters fails here with ArrayIndexOutOfBoundsException; Forge rejects
         // a subscriber without exactly one parameter with IllegalArgumentException.
         add(new Listener(s.priority(), s.receiveCanceled(), m.getParameterTypes()[0], e -> {
            try {
               m.invoke(statics ? null : target, e);
            } catch (ReflectiveOperationException x) {
               Throwable c = x instanceof InvocationTargetException ? x.getCause() : x;
               Throwables.throwIfUnchecked(c);
               throw new RuntimeException(c);
            }
         }));
      }
   }

   @SuppressWarnings("unchecked")
   public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> listener) {
      add(new Listener(priority, receiveCanceled, type, e -> listener.accept((T) e)));
   }

   private void add(Listener l) {
      int i = listeners.size();
      while (i > 0 && listeners.get(i - 1).priority.compareTo(l.priority) > 0) i--;
      listeners.add(i, l);
   }

   public boolean post(Event event) {
      if (!started) return false;
      for (Listener l : new ArrayList<>(listeners)) {
         if (l.type.isInstance(event) && (l.receiveCanceled || !event.isCanceled())) {
            event.setPhase(l.priority);
            l.call.accept(event);
         }
      }
      event.setPhase(null);
      return event.isCanceled();
   }

   public void start() {
      started = true;
   }

   private static final class Listener {
      final EventPriority priority;
      final boolean receiveCanceled;
      final Class<?> type;
      final Consumer<Event> call;

      Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> call) {
         this.priority = priority;
         this.receiveCanceled = receiveCanceled;
         this.type = type;
         this.call = call;
      }
   }
}
