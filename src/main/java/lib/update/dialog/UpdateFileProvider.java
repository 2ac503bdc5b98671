package lib.update.dialog;

import androidx.core.content.FileProvider;

/**
 * The update dialog's own FileProvider (authority "<package>.appupdate.fileprovider", paths
 * @xml/appupdate_fileprovicer_paths), a subclass so it can be declared beside the app's provider.
 */
public class UpdateFileProvider extends FileProvider {
}
