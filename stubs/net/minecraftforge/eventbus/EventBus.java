// Stand-in: Forge 28 is not served here.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus
{
    private final Set<Method> handlers = new LinkedHashSet<>();

    /** Takes the class's static @SubscribeEvent methods, each taking one event. */
    public void register(Class<?> type)
    {
        for(Method method : type.getMethods())
            if(method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()))
                handlers.add(method);
    }

    /** Calls each handler whose parameter accepts the event; true when the event was cancelled. */
    public boolean post(Event event)
    {
        for(Method handler : handlers)
        {
            // Handlers still run after a cancel, unlike Forge, which skips handlers not marked
            // receiveCanceled once the event is cancelled.
            if(!handler.getParameterTypes()[0].isInstance(event)) continue;
            try
            {
                handler.invoke(null, event);
            }
            catch(IllegalAccessException e)
            {
                throw new IllegalStateException(e);
            }
            catch(InvocationTargetException e)
            {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException)e.getCause() : new IllegalStateException(e.getCause());
            }
        }
        return event.isCanceled();
    }

    public boolean isRegistered(Class<?> type)
    {
        return handlers.stream().anyMatch(handler -> handler.getDeclaringClass() == type);
    }
}
