// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.item;

public class Food {
    private int nutrition;
    private float saturationModifier;
    private boolean canAlwaysEat, fastFood;

    public int func_221466_a() { return nutrition; }
    public float func_221469_b() { return saturationModifier; }
    public boolean func_221468_d() { return canAlwaysEat; }
    public boolean func_221465_e() { return fastFood; }

    public static class Builder {
        private final Food food = new Food();

        public Builder func_221456_a(int nutrition) {
            food.nutrition = nutrition;
            return this;
        }

        public Builder func_221454_a(float saturationModifier) {
            food.saturationModifier = saturationModifier;
            return this;
        }

        public Builder func_221455_b() {
            food.canAlwaysEat = true;
            return this;
        }

        public Builder func_221457_c() {
            food.fastFood = true;
            return this;
        }

        /**
         * Hands out the builder's own Food, so later setters still change it; vanilla builds a
         * fresh one.
         */
        public Food func_221453_d() { return food; }
    }
}
