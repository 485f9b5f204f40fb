/*
 * Behaves exactly as DefaultMediaCreator for the given provider and config.
 */
package videoplayer

import player.DefaultMediaCreator
import player.PlayerConfig
import player.PlayerProvider

class DefaultPlayerFactory(provider: PlayerProvider, config: PlayerConfig) : DefaultMediaCreator(provider, config)
