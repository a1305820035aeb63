/*
 * Immutable output settings, made only through FileOutputOptionsBuilder. The file names are
 * functions, so the camera controller calls them again for each capture and gets a fresh name. By
 * default a name is the current time in milliseconds plus .jpg or .mp4.
 */
package com.garlanix.tg.teacher.cameraExtent.view

/**
 * Where photos and videos of the camera preview are written, and the longest video.
 */
class FileOutputOptions private constructor(
    val imageOutputDirectory: String,
    val imageName: () -> String,
    val videoOutputDirectory: String,
    val videoName: () -> String,
    val videoMaxDuration: Long
) {
    class FileOutputOptionsBuilder {
        private var imageOutputDirectory = ""
        private var imageName: () -> String = { "${System.currentTimeMillis()}.jpg" }
        private var videoOutputDirectory = ""
        private var videoName: () -> String = { "${System.currentTimeMillis()}.mp4" }
        /**
         * 0 means no limit. startRecord passes only positive values to MediaRecorder, as
         * milliseconds.
         */
        private var videoMaxDuration = 0L

        fun setImageOutputDirectory(dir: String) = apply { imageOutputDirectory = dir }

        fun createImageName(name: () -> String) = apply { imageName = name }

        fun setVideoOutputDirectory(dir: String) = apply { videoOutputDirectory = dir }

        fun createVideoName(name: () -> String) = apply { videoName = name }

        fun setVideoMaxDuration(durationMs: Long) = apply { videoMaxDuration = durationMs }

        /**
         * Each setter returns the builder, so calls chain, and any field not set keeps the default
         * above.
         */
        fun build() = FileOutputOptions(imageOutputDirectory, imageName, videoOutputDirectory, videoName, videoMaxDuration)
    }
}
