// Stands in for the outside video-player library (Toro-style player on ExoPlayer): the default MediaCreator for a provider's key.
package videoplayer

import player.DefaultMediaCreator
import player.PlayerConfig
import player.PlayerProvider

class DefaultPlayerFactory(provider: PlayerProvider, config: PlayerConfig) : DefaultMediaCreator(provider, config)
