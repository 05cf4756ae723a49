/*
 * Feedback form. Images are picked one at a time through ACTION_GET_CONTENT, copied to a temp file
 * in the cache, uploaded straight away and previewed. Each URL the upload returns is collected.
 * Submit sends the text together with the URLs collected up to that moment.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityCommonProblemBinding
import com.dravovel.mobileirdc.event.FeedbackViewModel
import java.io.File

/** Problem feedback: a description and picked images, each uploaded, then submitted with their URLs. */
class CommonProblemActivity : BaseActivity<FeedbackViewModel, ActivityCommonProblemBinding>() {
    /**
     * Holds only the URLs of uploads that answered with a url; a failed upload adds nothing.
     */
    private val imageUrls = ArrayList<String>()

    override fun getLayoutId(): Int = R.layout.activity_common_problem

    override fun bindClickHandler() {
        binding.feedbackAddImage.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE)
        }
        binding.feedbackSubmit.setOnClickListener {
            viewModel.uploadFeedback(binding.editFeedback.text.toString(), imageUrls, FEEDBACK_KIND)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Returns early for other request codes, a cancelled pick, or a result without a uri.
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK || uri == null) return
        val file = File.createTempFile("feedback_", ".jpg", cacheDir)
        // The picked content is copied into a real file because the upload takes a path, not a
        // uri.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        viewModel.uploadFeedbackImage(file.path)
        // The preview is 160 by 160 pixels and is added before the upload's answer, whatever that
        // answer turns out to be.
        binding.feedbackImages.addView(ImageView(this).also { Glide.with(this).load(file).into(it) }, LinearLayout.LayoutParams(160, 160))
    }

    override fun initObserver() {
        viewModel.getUploadFeedbackImageResultLiveData().observe(this) { upload ->
            val url = upload?.url
            if (url == null) ToastUtils.showShort("图片上传失败") else imageUrls.add(url)
        }
        viewModel.getUploadFeedbackResultLiveData().observe(this) { code ->
            if (code == 0) {
                ToastUtils.showShort("提交成功")
                finish()
            } else {
                ToastUtils.showShort("提交失败")
            }
        }
    }

    companion object {
        private const val REQUEST_IMAGE = 1
        /**
         * Passed as the kind argument of every submitted feedback.
         */
        private const val FEEDBACK_KIND = 1
    }
}
