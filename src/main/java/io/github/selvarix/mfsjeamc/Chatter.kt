package io.github.selvarix.mfsjeamc

import io.github.selvarix.mfsjea.keyboard.InputKeyboard
import io.github.selvarix.mfsjea.keyboard.OutputKeyboard
import org.bukkit.entity.Player

/** One player's keyboard state: the layout typed on and the layout meant; null while none is set. */
class Chatter private constructor() {
    var inputKeyboard: InputKeyboard? = null
        private set
    var outputKeyboard: OutputKeyboard? = null
        private set

    fun specify(keyboard: InputKeyboard?) {
        inputKeyboard = keyboard
    }

    fun specify(keyboard: OutputKeyboard?) {
        outputKeyboard = keyboard
    }

    companion object {
        private val chatters = HashMap<Player, Chatter>()

        fun of(player: Player) = chatters.getOrPut(player) { Chatter() }
    }
}
