// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package mcp;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface MethodsReturnNonnullByDefault {
}
