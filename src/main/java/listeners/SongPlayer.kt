package listeners

/** Plays the tones of the tone list and keeps the chosen one. */
interface SongPlayer {
    /**
     * Positions are rows of the tone list, as in SongListener.
     */
    fun selectTone(position: Int)

    fun stopTone(position: Int, reset: Boolean)

    fun startTone(position: Int, reset: Boolean)
}
