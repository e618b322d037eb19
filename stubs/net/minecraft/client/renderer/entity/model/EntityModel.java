// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.Entity;

/** A type only. */
public abstract class EntityModel<T extends Entity>
{
}
