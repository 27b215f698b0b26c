// Stand-in for the keyboard library io.github.selvarix.mfsjea: a layout and its name, no text conversion.
package io.github.selvarix.mfsjea.keyboard

class InputKeyboard(val name: String)

class OutputKeyboard(val name: String)
