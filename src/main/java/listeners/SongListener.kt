package listeners

/** What a row of the tone list tells its screen. */
interface SongListener {
    /** A tap on a row; previousPosition is the row that was selected before. */
    fun onToneClicked(position: Int, previousPosition: Int)

    /** A long press on a row: it becomes the tone, without playing. */
    fun onToneChosen(song: Int, position: Int)
}
