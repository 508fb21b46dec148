// Lines of MediaPickers (ChatInputKt.kt) moved here, their extension call in the form media/CaptureExtensionsKt gives:
// the camera's capture, whose TakePhotoOrCaptureVideo (app/camera/lambdas) needs a photo storage
// (PhotoStorage.createFileUri) and a permission check (isPrimaryEligible) that stand nowhere, and takes its permission
// callback in another form. They move back into MediaPickers once those are built. This file is not on the build list.

    val cameraCaptureType = cameraAction.value
    // The camera is composed only while a capture is requested.
    if (cameraCaptureType != null) {
        val isDeviceCamera = option == InputMenuOption.CAMERA || option == InputMenuOption.VIDEO
        val photoVideoPrefix = when (cameraCaptureType) {
            CameraCaptureType.CAPTURE_PHOTO -> "chat_picture"
            CameraCaptureType.CAPTURE_VIDEO -> "chat_video"
        }
        // The name is the prefix, a 14-digit UTC stamp to the second, then the extension for the
        // capture type, e.g. "chat_video_" + yyyyMMddHHmmss + extension.
        val cameraFileName =
            "${photoVideoPrefix}_${DateUtils2.formatNowUtc("yyyyMMddHHmmss")}${cameraCaptureType.getFileExtension()}"
        // This is the same extension that ends cameraFileName.
        val ext = cameraCaptureType.getFileExtension()
        // Photos go to the public Pictures directory and videos to Movies.
        val publicDir = when (cameraCaptureType) {
            CameraCaptureType.CAPTURE_PHOTO -> Environment.DIRECTORY_PICTURES
            CameraCaptureType.CAPTURE_VIDEO -> Environment.DIRECTORY_MOVIES
        }

        // Photo and video captures both use the permissions listed for CAMERA.
        TakePhotoOrCaptureVideo(
            isDeviceCamera,
            cameraCaptureType,
            cameraFileName,
            ext,
            conversationId,
            true,
            publicDir,
            permissionsForOption(mediaPermissions, InputMenuOption.CAMERA),
            onPermissionsDenied,
            { uri: Uri -> onMediaResult(uri, cameraCaptureType) },
            onDismiss,
            onDismiss,
        )
    }

