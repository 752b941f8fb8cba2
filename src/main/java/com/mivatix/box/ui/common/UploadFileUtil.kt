/*
 * Uploads local image files to Alibaba Cloud OSS using temporary STS credentials fetched from the
 * server, then reports the object keys back to the caller. The single-file path builds one object
 * key, requests credentials, and hands both to uploadFile. The batch path requests credentials
 * once and uploads files one at a time: each success callback starts the next upload. Both paths
 * deliver results through callbacks that run on the UI thread.
 */
package com.mivatix.box.ui.common

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.signer.SignVersion
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.mivatix.box.model.AliYunOSSTokenBean
import com.mivatix.lib.base.app.MivaTixUtil
import com.mivatix.lib.base.extensions.applicationRequest
import com.mivatix.lib.base.helper.UserUtils
import com.mivatix.lib.base.utils.AppUtils
import com.mivatix.lib.base.utils.SPManager
import java.util.Date
import kotlin.random.Random
import timber.log.Timber

// 阿里云存储
object UploadFileUtil {


  @JvmStatic
  var endpoint = "oss-cn-hangzhou.aliyuncs.com"
  private const val region = "cn-hangzhou"

  /**
   * 上传图片到指定bucket
   * @param fileAbsolutePath 本地路径 拍照或者系统相册得到图片路径
   * @param success 成功的回调
   * @param error 失败的回调
   */
  fun uploadToken(
    fileAbsolutePath: String?,
    success: (String) -> Unit,
    error: (String) -> Unit
  ) {
    // With a null or empty path the method returns at once and calls neither callback.
    if (fileAbsolutePath.isNullOrEmpty()) return
    val lastIndexOf = fileAbsolutePath.lastIndexOf(".")
    // The suffix is everything after the last dot, so "/a/b.jpg" gives "jpg". With no dot,
    // lastIndexOf is -1 and the suffix is the whole path.
    val suffix = fileAbsolutePath.substring(lastIndexOf + 1, fileAbsolutePath.length)
    // The user id, millisecond time and a random int together make the name, so repeated uploads
    // by the same user rarely collide.
    val fileName = "${UserUtils.getUserId()}-${Date().time}-${Random.nextInt()}.${suffix}"
    // Release builds store under "img" and other builds under "img-test". The object key becomes,
    // for example, "app/img/<name>.jpg".
    val path = if (SPManager.isRelease()) "img" else "img-test"
    val uploadPathAndName: String = "app/$path/$fileName"
    applicationRequest(
      { uploadToken(uploadPathAndName) },
      { bean: AliYunOSSTokenBean ->
          //获取到凭证后上传到OSS。
          if ((bean.accessKeyId != null) && (bean.accessKeySecret != null) && (bean.securityToken != null))
            // The three credential fields are null-checked just above, so the `!!` here cannot
            // throw. On success the caller receives the object key, not a URL.
            uploadFile(
              bean.accessKeyId!!,
              bean.accessKeySecret!!,
              bean.securityToken!!,
              uploadPathAndName,
              fileAbsolutePath,
              { success(uploadPathAndName) },
              error
            )
          else
            error("服务器异常")
      },
      { error("文件上传失败，请检查网络是否连接成功") }
    )
  }

  /**
   * 批量上传图片到指定bucket
   * @param localPathList 本地路径列表 拍照或者系统相册得到图片路径
   * @param success 成功的回调
   * @param error 失败的回调
   */
  fun uploadMultipleToken(
    localPathList: List<String>?,
    success: (List<String>) -> Unit,
    error: (String) -> Unit
  ) {
    // An empty or null list returns without calling either callback.
    if (localPathList.isNullOrEmpty()) return
    applicationRequest(
      { uploadToken("") },
      { bean: AliYunOSSTokenBean ->
          //获取到凭证后逐个上传到OSS。
          uploadMultipleFile(bean, mutableListOf(), localPathList.toMutableList(), success, error)
      },
      { error("文件上传失败，请检查网络是否连接成功") }
    )
  }

  /**
   * Uploads localPathList in order by recursion. Each call removes the first path, and that
   * upload's success callback calls this method again with the same two shared lists. When no path
   * remains, success receives the accumulated keys. Any failure calls error and stops the chain,
   * so later files are not uploaded and the keys collected so far are not reported.
   */
  fun uploadMultipleFile(
    tokenBean: AliYunOSSTokenBean,
    partUrlPathList: MutableList<String>,
    localPathList: MutableList<String>,
    success: (List<String>) -> Unit,
    error: (String) -> Unit
  ) {
    Timber.e("uploadPathAndName List : $partUrlPathList")
      localPathList.removeFirstOrNull()?.let { fileAbsolutePath ->
        val lastIndexOf = fileAbsolutePath.lastIndexOf(".")
        val suffix = fileAbsolutePath.substring(lastIndexOf + 1, fileAbsolutePath.length)
        val fileName = "${UserUtils.getUserId()}-${Date().time}-${Random.nextInt()}.${suffix}"
        val path = if (SPManager.isRelease()) "img" else "img-test"
        val uploadPathAndName: String = "app/$path/$fileName"
        //用已获取的凭证上传到OSS，成功后继续上传下一个。
        if ((tokenBean.accessKeyId != null) && (tokenBean.accessKeySecret != null) && (tokenBean.securityToken != null))
          uploadFile(
            tokenBean.accessKeyId!!,
            tokenBean.accessKeySecret!!,
            tokenBean.securityToken!!,
            uploadPathAndName,
            fileAbsolutePath,
            {
              // The key is added before the next call, so keys stay in the same order as the input
              // paths.
              partUrlPathList.add(uploadPathAndName)
              uploadMultipleFile(tokenBean, partUrlPathList, localPathList, success, error)
            },
            error
          )
        else
          error("服务器异常")
      } ?: run{
        // This is reached when the list is empty. For a three-file batch that happens on the
        // fourth call.
        success(partUrlPathList)
      }

  }

  /**
   * 上传图片到指定bucket
   * @param accessKeyId 临时凭证的AccessKeyId
   * @param accessKeySecret 临时凭证的AccessKeySecret
   * @param securityToken 临时凭证的SecurityToken
   * @param uploadPathAndName 上传后端服务器的文件路径
   * @param fileAbsolutePath 上传到服务器的本地路径
   * @param success 成功的回调
   * @param error 失败的回调
   */
  fun uploadFile(
    accessKeyId: String,
    accessKeySecret: String,
    securityToken: String,
    uploadPathAndName: String,
    fileAbsolutePath:
    String,
    success: () -> Unit,
    error: (String) -> Unit
  ) {

    // The STS id, secret and token sign the request, so no long-term key is held on the device.
    val credentialProvider: OSSCredentialProvider =
      OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
    val config = ClientConfiguration()
    config.signVersion = SignVersion.V4
    // Each call builds a new client with the application context and the Hangzhou endpoint.
    val oss = OSSClient(MivaTixUtil.getContext(), endpoint, credentialProvider, config)
    oss.setRegion(region)
    // The object is written to the "sy-bounty" bucket under uploadPathAndName, reading the local
    // file at fileAbsolutePath.
    val put = PutObjectRequest("sy-bounty", uploadPathAndName, fileAbsolutePath)


    // The put runs asynchronously, and these callbacks are not on the main thread.
    oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
      override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
        Timber.e("PutObject UploadSuccess")
        // The result is posted to the UI thread so callers can update views directly.
        AppUtils.runInUiThread { success() }
      }

      override fun onFailure(
        request: PutObjectRequest?,
        clientExcepion: ClientException?,
        serviceException: ServiceException?
      ) {
        Timber.e("onFailure")
        clientExcepion?.printStackTrace()
        Timber.e("ErrorCode ${serviceException?.errorCode}")
        Timber.e("RequestId ${serviceException?.requestId}")
        Timber.e("HostId ${serviceException?.hostId}")
        Timber.e("RawMessage ${serviceException?.rawMessage}")
        // Callers get only a generic message. The codes logged above stay in the log.
        AppUtils.runInUiThread { error("上传失败") }
      }
    })
  }

}
