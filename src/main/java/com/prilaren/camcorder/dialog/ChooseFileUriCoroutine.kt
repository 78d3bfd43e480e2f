package com.prilaren.camcorder.dialog

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.prilaren.camcorder.filechooser.ImagePicker

// Lets the user pick a file and returns its uri.
internal suspend fun chooseFileUri(basedActivity: AppCompatActivity): Uri? {
	// Returns the picker's result unchanged, including null.
	val resp = ImagePicker.pickImage(basedActivity)
	return resp
}
