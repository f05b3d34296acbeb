// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.entity;

import java.util.UUID;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Entity {
    private final EntityType<?> type;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundNBT persistentData = new CompoundNBT();
    private double x, y, z;
    private float yHeadRot;
    private boolean invulnerable, invisible, inWater, customNameVisible;
    private int remainingFireTicks, airSupply = 300;
    private ITextComponent customName;
    private Pose pose = Pose.STANDING;
    public World field_70170_p;
    public boolean field_70128_L;
    public int field_70172_ad, field_70173_aa;
    public float field_70138_W = 0.6F, field_70143_R;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
    }

    public CompoundNBT getPersistentData() { return persistentData; }
    public EntityType<?> func_200600_R() { return type; }

    /**
     * Only counts down the invulnerability and fire timers, whereas Minecraft's Entity.tick also
     * runs the full base tick (fire damage, water, portals).
     */
    public void func_70071_h_() {
        if (field_70172_ad > 0) field_70172_ad--;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    /**
     * Ignores the source and amount and returns true for any non-invulnerable entity, whereas
     * Minecraft's base Entity.hurt always returns false.
     */
    public boolean func_70097_a(DamageSource source, float amount) { return !invulnerable; }

    public Vector3d func_213303_ch() { return new Vector3d(x, y, z); }
    public BlockPos func_233580_cy_() { return new BlockPos(x, y, z); }
    public double func_226277_ct_() { return x; }
    public double func_226278_cu_() { return y; }
    public double func_226281_cx_() { return z; }
    public double func_226283_e_(double scale) { return y + type.height * scale; }
    public float func_70047_e() { return 0.85F * type.height; }
    public float func_213311_cf() { return type.width; }
    public AxisAlignedBB func_174813_aQ() {
        double w = type.width / 2;
        return new AxisAlignedBB(x - w, y, z - w, x + w, y + type.height, z + w);
    }
    public float func_70032_d(Entity other) { return (float) Math.sqrt(func_70068_e(other)); }
    public double func_70068_e(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
    public void func_70634_a(double x, double y, double z) { func_70107_b(x, y, z); }
    public void func_70107_b(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public float func_70079_am() { return yHeadRot; }
    public UUID func_110124_au() { return uuid; }
    public boolean func_70089_S() { return !field_70128_L; }
    public boolean func_190530_aW() { return invulnerable; }
    public void func_184224_h(boolean value) { invulnerable = value; }
    public void func_82142_c(boolean value) { invisible = value; }
    public void func_70015_d(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public void func_241209_g_(int ticks) { remainingFireTicks = ticks; }
    public int func_223314_ad() { return remainingFireTicks; }
    public void func_70066_B() { remainingFireTicks = 0; }
    public int func_70086_ai() { return airSupply; }
    public void func_70050_g(int air) { airSupply = air; }
    public boolean func_70090_H() { return inWater; }
    public void setInWater(boolean value) { inWater = value; }
    /**
     * Gives only 1 or 0 from daylight and sky access, unlike Minecraft, which reads the light
     * level at the position.
     */
    public float func_70013_c() { return field_70170_p.func_72935_r() && field_70170_p.func_226660_f_(func_233580_cy_()) ? 1.0F : 0.0F; }
    public ITextComponent func_200201_e() { return customName; }
    public ITextComponent func_200200_C_() { return customName != null ? customName : new StringTextComponent(type.id); }
    public void func_200203_b(ITextComponent name) { customName = name; }
    public void func_174805_g(boolean visible) { customNameVisible = visible; }
    public void func_213301_b(Pose pose) { this.pose = pose; }
    public Pose func_213283_Z() { return pose; }
    public SoundCategory func_184176_by() { return SoundCategory.NEUTRAL; }
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        field_70170_p.func_184148_a(null, x, y, z, sound, func_184176_by(), volume, pitch);
    }
    public CommandSource func_195051_bN() { return new CommandSource(this, func_213303_ch(), 0); }
    /**
     * Adds a record line, where Minecraft's base Entity does nothing.
     */
    public void func_191956_a(Entity killed, int score, DamageSource source) { field_70170_p.record.add("kill score " + score); }
    public void func_184178_b(ServerPlayerEntity player) { }
    public void func_184203_c(ServerPlayerEntity player) { }
    public boolean func_184222_aU() { return true; }
    public boolean func_180427_aV() { return false; }
    public boolean func_70104_M() { return false; }
    public void func_70106_y() { field_70128_L = true; }
    public void remove(boolean keepData) { func_70106_y(); }
    public void onAddedToWorld() { }
    public void onRemovedFromWorld() { }
}
