/*
 * Empty FileProvider subclass; all of its behavior comes from FileProvider.
 */
package com.mivatix.lib.base.app

import androidx.core.content.FileProvider

class MivaTixFileProvider : FileProvider()
