/*
 * Sets, clears or shows a player's input and output keyboard layouts, which are kept per player
 * through Chatter, and offers tab completion for the command. onCommand turns away senders that
 * are not players, joins the arguments after the subcommand into one layout name, then branches on
 * the subcommand. The input and output branches look that name up in the shared input or output
 * keyboard map. Every path returns true, so the server never adds the command's usage text on its
 * own.
 */
package io.github.selvarix.mfsjeamc.command

import io.github.selvarix.mfsjea.keyboard.InputKeyboard
import io.github.selvarix.mfsjea.keyboard.OutputKeyboard
import io.github.selvarix.mfsjeamc.Chatter
import io.github.selvarix.mfsjeamc.inputKeyboardsMap
import io.github.selvarix.mfsjeamc.outputKeyboardsMap
import org.bukkit.ChatColor
import org.bukkit.command.Command
import org.bukkit.command.CommandSender
import org.bukkit.command.TabExecutor
import org.bukkit.entity.Player

object KeyboardCommand : TabExecutor {
    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean {
        if (sender !is Player) {
            sender.sendMessage(ChatColor.RED.toString() + "[!] " + ChatColor.WHITE + "플레이어만 사용 가능한 명령어입니다.")
            return true
        }
        if (args.isEmpty()) {
            sender.sendMessage(ChatColor.RED.toString() + "[!] " + ChatColor.WHITE + '/' + label + " <input/output> [키보드 레이아웃 이름] 혹은 /" + label + " state로 사용해주세요!")
            return true
        }
        // Layout names may contain spaces, so all arguments after the subcommand are joined with
        // single spaces; for example, args ["input", "Foo", "Bar"] give "Foo Bar". The name is
        // empty when only the subcommand is given.
        val name = if (args.size > 1) {
            args.copyOfRange(1, args.size).joinToString(" ")
        } else {
            ""
        }
        when (args[0]) {
            "input" -> {
                if (args.size == 1) {
                    // The cast tells the compiler which specify overload should receive the null
                    // that clears the layout.
                    Chatter.of(sender).specify(null as InputKeyboard?)
                    sender.sendMessage(ChatColor.GREEN.toString() + "[#] " + ChatColor.WHITE + "입력 키보드 레이아웃을 초기화했습니다.")
                    return true
                }
                // This lookup needs the exact, case-sensitive key, although tab completion matches
                // prefixes and ignores case.
                if (inputKeyboardsMap.containsKey(name)) {
                    Chatter.of(sender).specify(inputKeyboardsMap[name])
                    // The confirmation reads the name back from the Chatter after specify, not
                    // from the typed argument.
                    sender.sendMessage(ChatColor.GREEN.toString() + "[#] " + ChatColor.WHITE + "이제부터 입력 키보드 레이아웃은 " + Chatter.of(sender).inputKeyboard?.name + "입니다!")
                    return true
                } else {
                    // For an unknown name, the reply lists every key of the input map.
                    sender.sendMessage(ChatColor.RED.toString() + "[!] " + ChatColor.WHITE + "올바른 키보드 레이아웃 이름을 입력하세요. " + ChatColor.GRAY + "(가능 레이아웃 이름 : " + inputKeyboardsMap.keys + ')')
                    return true
                }
            }
            "output" -> {
                if (args.size == 1) {
                    Chatter.of(sender).specify(null as OutputKeyboard?)
                    sender.sendMessage(ChatColor.GREEN.toString() + "[#] " + ChatColor.WHITE + "출력 키보드 레이아웃을 초기화했습니다.")
                    return true
                }
                if (outputKeyboardsMap.containsKey(name)) {
                    Chatter.of(sender).specify(outputKeyboardsMap[name])
                    sender.sendMessage(ChatColor.GREEN.toString() + "[#] " + ChatColor.WHITE + "이제부터 출력 키보드 레이아웃은 " + Chatter.of(sender).outputKeyboard?.name + "입니다!")
                    return true
                } else {
                    sender.sendMessage(ChatColor.RED.toString() + "[!] " + ChatColor.WHITE + "올바른 키보드 레이아웃 이름을 입력하세요. " + ChatColor.GRAY + "(가능 레이아웃 이름 : " + outputKeyboardsMap.keys + ')')
                    return true
                }
            }
            "state" -> {
                val chatter = Chatter.of(sender)
                sender.sendMessage(ChatColor.GREEN.toString() + "[#] " + ChatColor.WHITE + "당신의 키보드 상태")
                // An unset layout shows the placeholder text instead of null.
                sender.sendMessage("   ${ChatColor.WHITE}입력 키보드 ${chatter.inputKeyboard?.name ?: "없음"}")
                sender.sendMessage("   ${ChatColor.WHITE}출력 키보드 ${chatter.outputKeyboard?.name ?: "없음"}")
                return true
            }
            else -> {
                sender.sendMessage(ChatColor.RED.toString() + "[!] " + ChatColor.WHITE + '/' + label + " <input/output> [키보드 레이아웃 이름] 혹은 /" + label + " state로 사용해주세요!")
                return true
            }
        }
    }

    /**
     * Suggests subcommands for the first argument and layout names from the matching map for the
     * second; later arguments get nothing.
     */
    override fun onTabComplete(sender: CommandSender, command: Command, alias: String, args: Array<String>): List<String> {
        if (args.isEmpty()) {
            return listOf("input", "output", "state")
        } else if (args.size == 1) {
            // This subcommand filter is case-sensitive, unlike the layout-name filter below.
            return listOf("input", "output", "state").filter { it.startsWith(args[0]) }
        } else if (args.size == 2) {
            return if (args[0] == "input") {
                // Both sides are lowercased, so typing "ab" suggests a key "Abc".
                inputKeyboardsMap.keys.filter { it.toLowerCase().startsWith(args[1].toLowerCase()) }
            } else if (args[0] == "output") {
                outputKeyboardsMap.keys.filter { it.toLowerCase().startsWith(args[1].toLowerCase()) }
            } else {
                // An unknown subcommand gets no layout suggestions.
                emptyList()
            }
        } else {
            return emptyList()
        }
    }
}
