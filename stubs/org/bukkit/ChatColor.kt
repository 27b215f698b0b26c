// Stand-in for the Bukkit API: the chat colours the plugin uses, each printing as its Minecraft colour code.
package org.bukkit

enum class ChatColor(private val code: Char) {
    GRAY('7'), GREEN('a'), RED('c'), WHITE('f');

    override fun toString() = "§$code"
}
