/*
 * Drives KeyboardCommand through the stubbed Bukkit types. Enabling the plugin gives the
 * "keyboard" command from plugin.yml its executor, and each test then calls onCommand or
 * onTabComplete directly. Each test reads back the messages the sender collected and the layouts
 * kept in Chatter. JUnit makes a new test instance, and so a new Gamer, for each test, so each
 * test gets a fresh key in Chatter's shared map.
 */
package io.github.selvarix.mfsjeamc

import io.github.selvarix.mfsjeamc.command.KeyboardCommand
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class KeyboardCommandTest {
    /**
     * Keeps every message in a list rather than printing it, so tests can compare the exact text,
     * § colour codes included.
     */
    open class Console : CommandSender {
        val messages = mutableListOf<String>()

        override fun sendMessage(message: String) {
            messages += message
        }
    }

    class Gamer : Console(), Player

    private val command = KeyboardPlugin().apply { onEnable() }.getCommand("keyboard")!!
    private val player = Gamer()

    /**
     * Returns only the messages that this call added, because one sender collects messages across
     * calls. It also asserts that the executor reports the command as handled.
     */
    private fun run(vararg args: String, sender: Console = player, label: String = "keyboard"): List<String> {
        val before = sender.messages.size
        assertTrue(command.getExecutor()!!.onCommand(sender, command, label, args))
        return sender.messages.drop(before)
    }

    private fun complete(vararg args: String) = command.getExecutor()!!.onTabComplete(player, command, "keyboard", arrayOf(*args))

    @Test
    fun enablingRegistersTheCommand() = assertSame(KeyboardCommand, command.getExecutor())

    @Test
    fun inputSetsTheLayoutAndRefusesUnknownNames() {
        assertTrue(run("input", "QWERTY")[0].endsWith("QWERTY입니다!"))
        // Names are matched case-sensitively, so "qwerty" is refused and the QWERTY set on the
        // line before stays.
        assertTrue(run("input", "qwerty")[0].endsWith("(가능 레이아웃 이름 : [QWERTY, Dvorak, Colemak])"))
        assertEquals("QWERTY", Chatter.of(player).inputKeyboard?.name)
    }

    @Test
    fun outputSetsTheLayoutAndRefusesUnknownNames() {
        // The name arrives split into two arguments, and "세벌식" plus "390" still selects 세벌식 390.
        assertTrue(run("output", "세벌식", "390")[0].endsWith("세벌식 390입니다!"))
        assertTrue(run("output", "Foo")[0].endsWith("(가능 레이아웃 이름 : [두벌식, 세벌식 390, 세벌식 최종])"))
        assertEquals("세벌식 390", Chatter.of(player).outputKeyboard?.name)
    }

    @Test
    fun subcommandAloneClearsItsLayout() {
        run("input", "Dvorak")
        run("output", "두벌식")
        run("input")
        run("output")
        assertNull(Chatter.of(player).inputKeyboard)
        assertNull(Chatter.of(player).outputKeyboard)
    }

    @Test
    fun stateShowsBothLayouts() {
        run("output", "두벌식")
        assertEquals(listOf("§a[#] §f당신의 키보드 상태", "   §f입력 키보드 없음", "   §f출력 키보드 두벌식"), run("state"))
    }

    @Test
    fun usageAndNonPlayerAreRefused() {
        val usage = listOf("§c[!] §f/kb <input/output> [키보드 레이아웃 이름] 혹은 /kb state로 사용해주세요!")
        assertEquals(usage, run(label = "kb"))
        assertEquals(usage, run("foo", label = "kb"))
        assertEquals(listOf("§c[!] §f플레이어만 사용 가능한 명령어입니다."), run("state", sender = Console()))
    }

    @Test
    fun tabCompletion() {
        assertEquals(listOf("output"), complete("o"))
        assertEquals(listOf("Dvorak"), complete("input", "d"))
        assertEquals(listOf("세벌식 390", "세벌식 최종"), complete("output", "세"))
        // Uppercase "I" matches nothing, and arguments past the second get no suggestions.
        for (args in listOf(arrayOf("I"), arrayOf("state", ""), arrayOf("input", "d", ""))) {
            assertEquals(listOf<String>(), complete(*args))
        }
    }

    @Test
    fun playersKeepSeparateStates() {
        run("input", "Colemak")
        // Gamer keeps identity equality, so a second Gamer is a new map key with no layout set.
        assertNull(Chatter.of(Gamer()).inputKeyboard)
    }
}
