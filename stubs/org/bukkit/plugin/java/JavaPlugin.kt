// Stand-in for the Bukkit API: a plugin, with the commands that its plugin.yml declares.
package org.bukkit.plugin.java

import org.bukkit.command.PluginCommand
import org.yaml.snakeyaml.Yaml

abstract class JavaPlugin {
    private val commands = (Yaml().load<Map<String, Any>>(javaClass.getResourceAsStream("/plugin.yml"))["commands"] as Map<*, *>)
        .keys.associate { it to PluginCommand() }

    open fun onEnable() {}

    fun getCommand(name: String) = commands[name]
}
