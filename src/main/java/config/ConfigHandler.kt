package config

import app.config.remote.LocalConfigLoadCallback
import app.config.remote.VersionConfigUpdater
import app.effects.ResourceUrls
import download.DownloadManagerHolder
import functions.Action

/**
 * Runs once the bundled version config has been handed to the registered updaters: asks the
 * server for the current version config. When the download lands, LocalConfigLoadCallback hands
 * it to the updaters, which fetch each config whose version is newer.
 */
object ConfigHandler : Action {

    override fun invoke(): Any {
        val file = VersionConfigUpdater.INSTANCE.localFile
        val url = ResourceUrls.getResourceUrl("config/version_config.json")
        DownloadManagerHolder.manager.download("", url, file, LocalConfigLoadCallback(file, url))
        return Unit
    }
}
