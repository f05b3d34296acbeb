// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/**
 * Sounds, explosions and entity events are only written to the record log, never performed; day
 * stays true until setDay, unlike Minecraft, which derives it from the sky.
 */
public class World implements IWorldReader {
    public final List<String> record = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    private final Difficulty difficulty;
    private final MinecraftServer server;
    private boolean day = true;
    private long gameTime;
    public final boolean field_72995_K;

    protected World(boolean isClientSide, Difficulty difficulty, MinecraftServer server) {
        this.field_72995_K = isClientSide;
        this.difficulty = difficulty;
        this.server = server;
    }

    public void tick() {
        gameTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.field_70128_L) continue;
            entity.field_70173_aa++;
            entity.func_70071_h_();
        }
        for (Entity gone : new ArrayList<>(entities)) {
            if (!gone.field_70128_L) continue;
            entities.remove(gone);
            for (Entity other : entities) {
                if (other instanceof ServerPlayerEntity) gone.func_184203_c((ServerPlayerEntity) other);
                if (gone instanceof ServerPlayerEntity) other.func_184203_c((ServerPlayerEntity) gone);
            }
        }
    }

    public boolean func_217376_c(Entity entity) {
        entities.add(entity);
        for (Entity other : new ArrayList<>(entities)) {
            if (other != entity && entity instanceof ServerPlayerEntity) other.func_184178_b((ServerPlayerEntity) entity);
            if (other != entity && other instanceof ServerPlayerEntity) entity.func_184178_b((ServerPlayerEntity) other);
        }
        return true;
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.func_70089_S() && entity.func_174813_aQ().func_72326_a(box)) found.add(type.cast(entity));
        }
        return found;
    }

    /**
     * A negative distance finds no player here, while Minecraft treats it as unlimited.
     */
    public PlayerEntity func_217362_a(Entity from, double distance) {
        PlayerEntity nearest = null;
        for (Entity entity : entities) {
            if (entity instanceof PlayerEntity && !((PlayerEntity) entity).func_175149_v() && from.func_70032_d(entity) <= distance
                    && (nearest == null || from.func_70032_d(entity) < from.func_70032_d(nearest))) nearest = (PlayerEntity) entity;
        }
        return nearest;
    }

    public List<? extends PlayerEntity> func_217369_A() {
        List<PlayerEntity> players = new ArrayList<>();
        for (Entity entity : entities) if (entity instanceof PlayerEntity) players.add((PlayerEntity) entity);
        return players;
    }

    public boolean func_201670_d() { return field_72995_K; }
    public Difficulty func_175659_aa() { return difficulty; }
    public boolean func_72935_r() { return day; }
    public void setDay(boolean value) { day = value; }
    public GameRules func_82736_K() { return gameRules; }
    public long func_82737_E() { return gameTime; }
    public MinecraftServer func_73046_m() { return server; }
    public DimensionType func_230315_m_() { return DimensionType.OVERWORLD; }

    public void func_217384_a(PlayerEntity except, Entity entity, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        record.add("sound " + sound.func_187503_a() + " volume " + volume);
    }
    public void func_184133_a(PlayerEntity except, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        record.add("sound " + sound.func_187503_a() + " volume " + volume);
    }
    public void func_184148_a(PlayerEntity except, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        record.add("sound " + sound.func_187503_a() + " volume " + volume);
    }

    /**
     * Logs the blast but breaks no blocks and hurts no one, unlike Minecraft.
     */
    public Explosion func_217398_a(Entity source, double x, double y, double z, float power, boolean fire, Explosion.Mode mode) {
        record.add("explosion " + power + " " + mode);
        return new Explosion();
    }

    public void func_72960_a(Entity entity, byte id) { record.add("entity event " + id); }

    /**
     * Unset positions give null here, not the air state Minecraft returns.
     */
    @Override
    public BlockState func_180495_p(BlockPos pos) { return blocks.get(pos); }
    /**
     * True only when nothing is stored, so a stored air state counts as filled; Minecraft tests
     * the state itself for air.
     */
    public boolean func_175623_d(BlockPos pos) { return !blocks.containsKey(pos); }
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }
    public boolean func_226660_f_(BlockPos pos) {
        for (BlockPos placed : blocks.keySet()) {
            if (placed.func_177958_n() == pos.func_177958_n() && placed.func_177952_p() == pos.func_177952_p() && placed.func_177956_o() > pos.func_177956_o()) return false;
        }
        return true;
    }
}
