/*
 * A mutable holder for an optional File, which starts as null unless one is passed in.
 */
package com.mivatix.sdk.app.util

import java.io.File

internal class OutputFileTaker(var file: File? = null)
