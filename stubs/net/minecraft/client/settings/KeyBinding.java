// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.client.settings;

public class KeyBinding
{
    /**
     * The constructor ignores its arguments, unlike the game's binding.
     */
    private boolean pressed;

    /** The name and category are lang keys; keyCode is the default key's GLFW code. */
    public KeyBinding(String description, int keyCode, String category)
    {
    }

    /** Held down. */
    public boolean func_151470_d() { return pressed; }

    /** The player presses (true) or releases (false) the key. */
    public void setPressed(boolean pressed) { this.pressed = pressed; }
}
