package com.prilaren.camcorder.filechooser

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import android.net.Uri
import kotlinx.coroutines.channels.Channel

class FileChooserFragment(
    val resultChannel: Channel<Uri?>,
    activity: AppCompatActivity
) : ProxyFragment(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Registration has to happen before the fragment is started. onCreate meets that, so
        // launch can follow at once.
        val getContent =
            registerForActivityResult(
                ActivityResultContracts.GetContent(),
                { uri ->
                    resultChannel.trySend(uri)
                    // The helper's back stack entry goes with the result, so Back acts on the page.
                    parentFragmentManager.popBackStack()
                }
            )
        // Begin the image selection flow.
        getContent.launch("image/*")
    }
}
