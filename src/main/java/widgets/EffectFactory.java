/*
 * The default createDrawer wraps its work in a composer group with a fixed key and always returns
 * NoOpStrategy.NONE, whatever the interaction source. startGroup and endGroup must stay paired for
 * the composer's groups to balance.
 */
package widgets;

import compose.Composer;
import interaction.InteractionSource;

public interface EffectFactory {

    default Drawer createDrawer(InteractionSource source, Composer composer) {
        composer.startGroup(1257603829);
        NoOpStrategy strategy = NoOpStrategy.NONE;
        composer.endGroup(false);
        return strategy;
    }
}
