// Stand-in for a Bukkit server: enables the plugin that plugin.yml names, then runs each input line as a
// command typed by a player ("/keyboard state") or at the console ("keyboard state"); a trailing tab completes.
package server

import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml

open class Console : CommandSender {
    override fun sendMessage(message: String) = println(message)
}

fun main() {
    val description = Yaml().load<Map<String, Any>>(JavaPlugin::class.java.getResourceAsStream("/plugin.yml"))
    val plugin = Class.forName(description["main"] as String).getDeclaredConstructor().newInstance() as JavaPlugin
    plugin.onEnable()
    val player = object : Console(), Player {}
    generateSequence(::readLine).forEach { line ->
        val sender = if (line.startsWith("/")) player else Console()
        val words = line.removePrefix("/").removeSuffix("\t").split(" ")
        val command = plugin.getCommand(words[0])
        val executor = command?.getExecutor()
        val args = words.drop(1).toTypedArray()
        when {
            command == null || executor == null -> println("Unknown command: " + words[0])
            line.endsWith("\t") -> println(executor.onTabComplete(sender, command, words[0], args))
            else -> executor.onCommand(sender, command, words[0], args)
        }
    }
}
