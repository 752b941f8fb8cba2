package com.mivatix.box.weight;

import androidx.core.content.FileProvider;

/**
 * Description:  共享文件授权
 */
public class ImagePickFileProvider extends FileProvider {


}
