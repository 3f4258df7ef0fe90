package net.lannelia.speedrun;

/**
 * The states an arena moves through; arenas.yml stores them by name.
 */
public enum GameStatus {
	/**
	 * Arenas are saved by constant name, so renaming a constant stops saved values from matching
	 * it.
	 */
	DISABLED, WAITING, STARTING, STARTED, ENDING
}
