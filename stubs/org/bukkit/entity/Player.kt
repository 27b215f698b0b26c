// Stand-in for the Bukkit API: a player in the game.
package org.bukkit.entity

import org.bukkit.command.CommandSender

interface Player : CommandSender
