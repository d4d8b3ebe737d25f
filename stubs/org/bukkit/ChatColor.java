// Stand-in for the server API's ChatColor: the colours the plug-in uses and '&'-code translation.
package org.bukkit;

public enum ChatColor {
    GRAY('7'), AQUA('b'), YELLOW('e'), RED('c');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }

    /** Turns each alt followed by a colour or format code into '§' and that code in lower case. */
    public static String translateAlternateColorCodes(char alt, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i + 1 < chars.length; i++) {
            if (chars[i] == alt && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
                chars[i] = '\u00a7';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
