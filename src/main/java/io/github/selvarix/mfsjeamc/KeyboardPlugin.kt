package io.github.selvarix.mfsjeamc

import io.github.selvarix.mfsjea.keyboard.InputKeyboard
import io.github.selvarix.mfsjea.keyboard.OutputKeyboard
import io.github.selvarix.mfsjeamc.command.KeyboardCommand
import org.bukkit.plugin.java.JavaPlugin

/** The Latin layouts a player types on, keyed by name. */
val inputKeyboardsMap: Map<String, InputKeyboard> =
    listOf("QWERTY", "Dvorak", "Colemak").map(::InputKeyboard).associateBy { it.name }

/** The Korean layouts that the typing is meant for, keyed by name. */
val outputKeyboardsMap: Map<String, OutputKeyboard> =
    listOf("두벌식", "세벌식 390", "세벌식 최종").map(::OutputKeyboard).associateBy { it.name }

class KeyboardPlugin : JavaPlugin() {
    override fun onEnable() {
        getCommand("keyboard")?.setExecutor(KeyboardCommand)
    }
}
