/*
 * Game event names; declaration order fixes each ordinal, which sets how a priority queue orders
 * them.
 */
package game.event;

/**
 * Events that occur in the game
 */
public enum GameEvent {
    BORDER_COLLISION,
    COIN_COLLISION,
    DEATH_BY_GHOST,
    DEATH_BY_WALL,
    DEATH_BY_SAW,
    DEATH_BY_BULLET,
    DEATH_BY_LASER,
    GHOST_SHOT,
    BULLET_FIRED,
    LASER_LOADING,
    LASER_SHOOTING,
    GAMEOVER,
    RESET,
    START;
}
