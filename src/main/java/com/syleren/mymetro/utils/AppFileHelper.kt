package com.syleren.mymetro.utils

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream

/**
 * Helper to copy, read and write files in the app's "json" directory.
 */
object AppFileHelper {

    /**
     * targetDirPath must end with a separator, because the file name is appended to it directly.
     */
    private fun copyFile(context: Context, targetDirPath: String, fileName: String) {
        try {
            context.assets.open(fileName).use { inputStream ->
                val fos = FileOutputStream(File(targetDirPath + fileName))
                fos.use {
                    // Copies in 8 KB chunks until read returns -1; a read of 0 just loops again.
                    val buffer = ByteArray(8192)
                    var read = inputStream.read(buffer)
                    while (read >= 0) {
                        fos.write(buffer, 0, read)
                        read = inputStream.read(buffer)
                    }
                }
            }
        } catch (e: Exception) {
            // A partial copy is removed, so that the next moveFile copies again.
            e.printStackTrace()
            File(targetDirPath + fileName).delete()
        }
    }

    /**
     * The asset is copied only when the file is not in the json directory yet, so a file written
     * there later is kept.
     */
    fun moveFile(context: Context, filename: String) {
        // Create the dir if not exist
        val targetDirPath = context.filesDir.path + "/json/"
        try {
            // Create a file handle
            val fileHandle = File(targetDirPath)

            if (!File(targetDirPath + filename).exists()) {
                Log.e("dir", "file not exist")
                fileHandle.mkdir()

                // Copy the file
                copyFile(context, targetDirPath, filename)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns an empty string both when the file is absent and when reading fails.
     */
    fun readFromFile(context: Context, filename: String): String {
        var response = ""
        val targetDirPath = context.filesDir.path + "/json/"
        try {
            val filePath = targetDirPath + filename
            val fileHandle = File(filePath)

            if (fileHandle.exists()) {
                response = fileHandle.readText()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }

    /**
     * Writes the content under filesDir/json and then writes the same text again to
     * filesDir/filename through openFileOutput. Both copies end up holding the same text.
     */
    fun writeToFile(context: Context, filename: String, content: String) {
        val filePath = context.filesDir.path + "/json/" + filename
        try {
            // Writer for the file
            val fileHandle = File(filePath)
            fileHandle.writeText(content)



            // Read the content back from the file
            val text = fileHandle.readText()



            context.openFileOutput(filename, Context.MODE_PRIVATE).use {
                it.write(text.toByteArray())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
