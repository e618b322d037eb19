// Stand-in: Forge 28 is not served here.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event
{
    private final T entity;
    private final LivingRenderer<T, M> renderer;
    private final double x, y, z;

    public RenderLivingEvent(T entity, LivingRenderer<T, M> renderer, double x, double y, double z)
    {
        this.entity = entity;
        this.renderer = renderer;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public T getEntity() { return entity; }

    public LivingRenderer<T, M> getRenderer() { return renderer; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    /** The nameplate ("specials") of an entity: Pre before the game draws it, Post after. */
    public abstract static class Specials<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M>
    {
        public Specials(T entity, LivingRenderer<T, M> renderer, double x, double y, double z)
        {
            super(entity, renderer, x, y, z);
        }

        public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends Specials<T, M>
        {
            public Pre(T entity, LivingRenderer<T, M> renderer, double x, double y, double z)
            {
                super(entity, renderer, x, y, z);
            }
        }

        public static class Post<T extends LivingEntity, M extends EntityModel<T>> extends Specials<T, M>
        {
            public Post(T entity, LivingRenderer<T, M> renderer, double x, double y, double z)
            {
                super(entity, renderer, x, y, z);
            }
        }
    }
}
