/*
 * Inherits all FileProvider behaviour unchanged, as a separately named provider class.
 */
package com.garlanix.tg.teacher.update;

import androidx.core.content.FileProvider;

public class DefaultFileProvider extends FileProvider {
}
