// Stand-in: Minecraft 1.14.4 is not served here.
package com.mojang.blaze3d.platform;

/** OpenGL state: there is no renderer here, so every call does nothing. */
public class GlStateManager
{
    public static void alphaFunc(int func, float ref) {}
    public static void pushMatrix() {}
    public static void popMatrix() {}
    public static void translated(double x, double y, double z) {}
    public static void normal3f(float x, float y, float z) {}
    public static void rotatef(float angle, float x, float y, float z) {}
    public static void scalef(float x, float y, float z) {}
    public static void disableLighting() {}
    public static void enableLighting() {}
    public static void depthMask(boolean flag) {}
    public static void disableDepthTest() {}
    public static void enableDepthTest() {}
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void blendFuncSeparate(int srcRGB, int dstRGB, int srcAlpha, int dstAlpha) {}
    public static void disableTexture() {}
    public static void enableTexture() {}
    public static void color4f(float r, float g, float b, float a) {}
}
