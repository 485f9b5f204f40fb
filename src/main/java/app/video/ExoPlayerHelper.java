/*
 * Media creator that keeps the default setup but builds its renderers with
 * ExtendedRendererFactory, using its provider's context.
 */
package app.video;

import player.DefaultMediaCreator;
import player.PlayerConfig;
import player.PlayerProvider;

public class ExoPlayerHelper extends DefaultMediaCreator {
    public ExoPlayerHelper(PlayerProvider manager, PlayerConfig config) {
        super(manager, config);
    }

    @Override
    public te.e_2 createRenderersFactory(PlayerConfig config) {
        return new ExtendedRendererFactory(provider.context);
    }
}
