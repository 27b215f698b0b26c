// Stand-in for the Bukkit API: the command types the plugin uses.
package org.bukkit.command

interface CommandSender {
    fun sendMessage(message: String)
}

interface TabExecutor {
    fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean

    fun onTabComplete(sender: CommandSender, command: Command, alias: String, args: Array<String>): List<String>
}

abstract class Command

class PluginCommand : Command() {
    private var executor: TabExecutor? = null

    fun setExecutor(executor: TabExecutor) {
        this.executor = executor
    }

    /**
     * Gives null until set, unlike Bukkit, which defaults to the owning plugin.
     */
    fun getExecutor() = executor
}
