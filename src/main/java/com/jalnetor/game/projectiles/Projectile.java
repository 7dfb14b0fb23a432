/*
 * Moves a shot from beside its source toward its target and runs a subclass effect when it
 * arrives. The constructor fixes the start point and the flight time. Update advances a timer each
 * frame, and once the timer passes the flight time the projectile removes itself from the world
 * and then runs performEffect. getX and getY interpolate between the start and the target's
 * current position, so the shot follows a moving target.
 */
package com.jalnetor.game.projectiles;

import com.jalnetor.game.World;

public abstract class Projectile {
    protected final com.jalnetor.game.characters.Character source;
    protected final com.jalnetor.game.characters.Character target;
    private final World world;
    private float timer;
    private final float startX;
    private final float startY;
    private final float max;

    public Projectile(com.jalnetor.game.characters.Character source, com.jalnetor.game.characters.Character target, World world) {
        this.source = source;
        this.target = target;
        this.world = world;
        // Example: with the source on tile (2,3), the target on tile (6,3) and the target at
        // (6,3), the start is (2.25,3), the distance is 3.75 and the flight time is about 0.47 s.
        startX = source.GetTileX() + calcOffset(source.GetTileX(), target.GetTileX());
        startY = source.GetTileY() + calcOffset(source.GetTileY(), target.GetTileY());
        float dX = startX - target.getX();
        float dY = startY - target.getY();
        float distance = (float)Math.sqrt(dX*dX + dY*dY);
        // flight time in seconds, travelling 8 tiles per second
        max = distance * 0.125f;
    }

    private float calcOffset(int from, int to) {
        if (from < to) {
            return 0.25f;
        } else if (from > to) {
            return -0.25f;
        }
        return 0;
    }

    public void Update(float delta) {
        this.timer += delta;
        if (timer > max) {
            world.removeProjectile(this);
            performEffect();
        }
    }

    protected void performEffect() {

    }

    public float getX() {
        float t = timer / max;
        return startX * (1 - t) + target.getX() * t;
    }

    public float getY() {
        float t = timer / max;
        return startY * (1 - t) + target.getY() * t;
    }

    public boolean getIsMovingLeft() {
        return source.getIsFacingLeft();
    }
}
