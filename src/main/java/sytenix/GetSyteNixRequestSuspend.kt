package sytenix

// Fetches the weekly progress report through the request's API service.
suspend fun ServiceCodeProvider.getSyteNix()
= (apiService as SyteNixApi).getSyteNix()
