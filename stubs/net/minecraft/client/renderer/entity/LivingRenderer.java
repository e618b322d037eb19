// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

/** The renderer a RenderLivingEvent carries: a type only. */
public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>>
{
}
