// Stand-in for camera-camera2 (CameraX's backend over a device's camera service) and for the device's camera: this host has none
// (camera-camera2 is served, but over Robolectric's camera shadows no frame ever reaches a surface). CameraX finds it as it finds
// camera-camera2, by the manifest's MetadataHolderService meta-data. One back camera, its sensor upright: while a screen's use cases
// are bound and active, it streams 640x480 YUV frames, five a second, of what is held before it (StandIn.hold, e.g. a QR code) to
// the image analysis; with nothing held, plain grey frames. The preview gets no frames: nothing is drawn.
package androidx.camera.camera2

import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Range
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.FlashState
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.AttachedSurfaceInfo
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.MutableStateObservable
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.CameraOrientationUtil
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.ImmutableZoomState
import androidx.lifecycle.MutableLiveData
import com.google.zxing.common.BitMatrix
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Replaces camera-camera2's configuration with one that builds a fake back camera: DefaultProvider
 * wires CameraX's camera factory, surface manager and use-case defaults to the private classes
 * below, and none of them talks to a camera service. Frames come from StandIn.frame, which
 * BackCamera's sensor thread reaches through the FrameReader that each analysis surface registers
 * in readers. The preview surface has no reader, so it gets nothing. Unlike the library's class,
 * this one offers no defaultConfig().
 */
class Camera2Config private constructor() {

    /** What CameraX builds from the manifest's meta-data: the one camera, its sizes, and the defaults its use cases take. */
    class DefaultProvider : CameraXConfig.Provider {
        override fun getCameraXConfig(): CameraXConfig = CameraXConfig.Builder()
            .setCameraFactoryProvider { _, _, _, _, _, _ -> Factory() }
            .setDeviceSurfaceManagerProvider { _, _, _ -> SurfaceManager() }
            .setUseCaseConfigFactoryProvider { UseCaseDefaults() }
            .build()
    }

    /** What is held before the camera; tests and the start command set it, the app never does. */
    object StandIn {
        @Volatile private var picture: BitMatrix? = null

        /** Holds the picture (its set bits dark, on white) before the camera, filling most of the frame; null: nothing. */
        @JvmStatic fun hold(picture: BitMatrix?) { this.picture = picture }

        /** The luminance of a frame of that size. */
        internal fun frame(width: Int, height: Int): ByteArray {
            val shown = picture ?: return ByteArray(width * height) { 0x80.toByte() }
            val scale = (minOf(width, height) * 9 / 10 / maxOf(shown.width, shown.height)).coerceAtLeast(1)
            val left = (width - shown.width * scale) / 2
            val top = (height - shown.height * scale) / 2
            return ByteArray(width * height) { i ->
                val x = (i % width - left).floorDiv(scale)
                val y = (i / width - top).floorDiv(scale)
                (if (x in 0 until shown.width && y in 0 until shown.height && shown[x, y]) 0x10 else 0xF0).toByte()
            }
        }
    }
}

/** The image readers the use cases read from, by the surface the camera writes to. */
private val readers = ConcurrentHashMap<Surface, FrameReader>()

private class Factory : CameraFactory {
    private val camera = BackCamera()
    private val coordinator = Coordinator()
    override fun getCamera(cameraId: String): CameraInternal = camera
    override fun getAvailableCameraIds(): Set<String> = setOf(BackCamera.ID)
    override fun getCameraCoordinator(): CameraCoordinator = coordinator
    // Null here, whereas camera-camera2's factory hands back its camera manager wrapper, so code
    // that casts this result finds nothing to use.
    override fun getCameraManager(): Any? = null
    override fun getCameraPresenceSource() = ConstantObservable.withValue(listOf(CameraIdentifier.create(BackCamera.ID)))
    override fun onCameraIdsUpdated(cameraIds: List<String>) {}
}

/** One camera: opens when use cases are attached, and streams frames to the surfaces of the active ones. */
private class BackCamera : CameraInternal {
    private val attached = CopyOnWriteArraySet<UseCase>()
    private val active = CopyOnWriteArraySet<UseCase>()
    private val state = MutableStateObservable.withInitialState(CameraInternal.State.CLOSED)
    private val info = Info()
    private val sensor = Executors.newSingleThreadScheduledExecutor { Thread(it, "stand-in camera").apply { isDaemon = true } }
    private var streaming: ScheduledFuture<*>? = null

    override fun open() = synchronized(this) {
        if (streaming == null) streaming = sensor.scheduleWithFixedDelay(::capture, 0, 200, TimeUnit.MILLISECONDS)
        state.setState(CameraInternal.State.OPEN)
        info.shownState.postValue(CameraState.create(CameraState.Type.OPEN))
    }

    override fun close() = synchronized(this) {
        streaming?.cancel(false)
        streaming = null
        state.setState(CameraInternal.State.CLOSED)
        info.shownState.postValue(CameraState.create(CameraState.Type.CLOSED))
    }

    override fun release() = Futures.immediateFuture<Void>(null).also { close() }
    override fun getCameraState() = state

    override fun attachUseCases(useCases: Collection<UseCase>) {
        attached += useCases
        useCases.forEach { it.onCameraControlReady(); it.notifyState() }
        open()
    }

    override fun detachUseCases(useCases: Collection<UseCase>) {
        attached -= useCases.toSet()
        active -= useCases.toSet()
        if (attached.isEmpty()) close()
    }

    override fun onUseCaseActive(useCase: UseCase) { active += useCase }
    override fun onUseCaseInactive(useCase: UseCase) { active -= useCase }
    override fun onUseCaseUpdated(useCase: UseCase) {}
    override fun onUseCaseReset(useCase: UseCase) {}
    /**
     * The empty control accepts zoom, torch, focus and exposure requests and does nothing, where
     * camera-camera2's control drives the device; Info's zoom and torch states stay fixed to
     * match.
     */
    override fun getCameraControlInternal(): CameraControlInternal = CameraControlInternal.DEFAULT_EMPTY_INSTANCE
    override fun getCameraInfoInternal(): CameraInfoInternal = info

    /** A frame of what is before the lens, to each surface a bound, active use case has ready. */
    private fun capture() {
        for (useCase in attached.filter { it in active }) {
            for (surface in useCase.sessionConfig.surfaces) {
                val ready = surface.surface.takeIf { it.isDone }?.let { runCatching { it.get() }.getOrNull() } ?: continue
                readers[ready]?.deliver()
            }
        }
    }

    companion object {
        const val ID = "0"
    }
}

private class Info : CameraInfoInternal {
    val shownState = MutableLiveData(CameraState.create(CameraState.Type.CLOSED))
    override fun getCameraId() = BackCamera.ID
    override fun getLensFacing() = CameraSelector.LENS_FACING_BACK
    override fun getSensorRotationDegrees() = 0
    override fun getSensorRotationDegrees(relativeRotation: Int) =
        CameraOrientationUtil.getRelativeImageRotation(CameraOrientationUtil.surfaceRotationToDegrees(relativeRotation), 0, true)
    override fun hasFlashUnit() = false
    override fun getTorchState() = MutableLiveData(TorchState.OFF)
    override fun getZoomState() = MutableLiveData(ImmutableZoomState.create(1f, 1f, 1f, 0f))
    override fun getExposureState(): ExposureState = object : ExposureState {
        override fun getExposureCompensationIndex() = 0
        override fun getExposureCompensationRange() = Range(0, 0)
        override fun getExposureCompensationStep() = android.util.Rational.ZERO
        override fun isExposureCompensationSupported() = false
    }
    override fun getCameraState() = shownState
    /**
     * Reports the fake implementation type, where camera-camera2 reports a Camera2 type.
     */
    override fun getImplementationType() = CameraInfo.IMPLEMENTATION_TYPE_FAKE
    override fun getCameraCharacteristics(): Any = this
    override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
    override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}
    override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}
    override fun getCameraQuirks() = Quirks(emptyList())
    override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
    override fun getTimebase() = Timebase.UPTIME
    override fun getSupportedOutputFormats() = setOf(ImageFormat.YUV_420_888, ImageFormat.PRIVATE, ImageFormat.JPEG)
    override fun getSupportedResolutions(format: Int) = listOf(Size(640, 480))
    override fun getSupportedHighResolutions(format: Int) = emptyList<Size>()
    override fun getSupportedDynamicRanges() = setOf(DynamicRange.SDR)
    override fun isHighSpeedSupported() = false
    override fun getSupportedHighSpeedFrameRateRanges() = emptySet<Range<Int>>()
    override fun getSupportedHighSpeedFrameRateRangesFor(size: Size) = emptySet<Range<Int>>()
    override fun getSupportedHighSpeedResolutions() = emptyList<Size>()
    override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>) = emptyList<Size>()
    override fun getSensorRect() = Rect(0, 0, 640, 480)
    override fun isPreviewStabilizationSupported() = false
    override fun isVideoStabilizationSupported() = false
}

/** Each use case gets the size it asks first; the defaults tell CameraX how to set up a session and where analysis reads frames. */
private class SurfaceManager : CameraDeviceSurfaceManager {
    override fun transformSurfaceConfig(cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: androidx.camera.core.impl.StreamUseCase) =
        SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.VGA)

    override fun getSuggestedStreamSpecs(
        cameraMode: Int, cameraId: String, existingSurfaces: List<AttachedSurfaceInfo>, newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>,
        isPreviewStabilizationOn: Boolean, hasVideoCapture: Boolean, isFeatureComboInvocation: Boolean, findMaxSupportedFrameRate: Boolean,
    ) = SurfaceStreamSpecQueryResult(newUseCaseConfigsSupportedSizeMap.mapValues { StreamSpec.builder(it.value.firstOrNull() ?: Size(640, 480)).build() }, emptyMap(), 30)

    override fun onCamerasUpdated(cameraIds: List<String>) {}
}

private class UseCaseDefaults : UseCaseConfigFactory {
    override fun getConfig(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int): Config = MutableOptionsBundle.create().apply {
        // The unpacker copies nothing into the session config, where camera-camera2's unpacker
        // carries the use case's template and callbacks over.
        insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
        if (captureType == UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS) insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, ImageReaderProxyProvider { w, h, format, depth, _ -> FrameReader(w, h, format, depth) })
    }
}

private class Coordinator : CameraCoordinator {
    private var mode = CameraCoordinator.CAMERA_OPERATING_MODE_UNSPECIFIED
    override fun getConcurrentCameraSelectors() = emptyList<List<CameraSelector>>()
    override fun getActiveConcurrentCameraInfos() = emptyList<CameraInfo>()
    override fun setActiveConcurrentCameraInfos(cameraInfos: List<CameraInfo>) {}
    override fun getPairedConcurrentCameraId(cameraId: String): String? = null
    override fun getCameraOperatingMode() = mode
    override fun setCameraOperatingMode(cameraOperatingMode: Int) { mode = cameraOperatingMode }
    override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
    override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
    override fun shutdown() {}
    override fun onCamerasUpdated(cameraIds: List<String>) {}
}

/** The analysis' end of the camera's surface: the frames written to it wait here, the newest last, until read. */
private class FrameReader(private val w: Int, private val h: Int, private val format: Int, private val depth: Int) : ImageReaderProxy {
    private val surface = Surface()
    private val frames = ArrayDeque<Frame>()
    private var listener: Pair<ImageReaderProxy.OnImageAvailableListener, Executor>? = null

    init { readers[surface] = this }

    fun deliver() {
        val call = synchronized(this) {
            if (frames.size >= depth) return
            frames.addLast(Frame(w, h, format, Camera2Config.StandIn.frame(w, h)))
            listener
        } ?: return
        call.second.execute { call.first.onImageAvailable(this) }
    }

    override fun acquireLatestImage(): ImageProxy? = synchronized(this) { frames.removeLastOrNull()?.also { frames.clear() } }
    override fun acquireNextImage(): ImageProxy? = synchronized(this) { frames.removeFirstOrNull() }
    override fun close() { readers.remove(surface); synchronized(this) { frames.clear(); listener = null } }
    override fun getHeight() = h
    override fun getWidth() = w
    override fun getImageFormat() = format
    override fun getMaxImages() = depth
    override fun getSurface() = surface
    override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) = synchronized(this) { this.listener = listener to executor }
    override fun clearOnImageAvailableListener() = synchronized(this) { listener = null }
}

/** A YUV 4:2:0 frame: the luminance given, no colour. */
private class Frame(private val w: Int, private val h: Int, private val format: Int, luminance: ByteArray) : ImageProxy {
    private var crop = Rect(0, 0, w, h)
    private val planes = arrayOf(Plane(ByteBuffer.wrap(luminance), w), Plane(ByteBuffer.wrap(ByteArray(w * h / 4) { 0x80.toByte() }), w / 2), Plane(ByteBuffer.wrap(ByteArray(w * h / 4) { 0x80.toByte() }), w / 2))
    private val info: ImageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0, Matrix(), FlashState.UNAVAILABLE)
    /**
     * Closing frees nothing, unlike images from an Android image reader. Because FrameReader
     * counts only the frames still queued, acquired frames never hold back new ones.
     */
    override fun close() {}
    override fun getCropRect() = crop
    override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, w, h) }
    override fun getFormat() = format
    override fun getHeight() = h
    override fun getWidth() = w
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(*planes)
    override fun getImageInfo() = info
    override fun getImage(): android.media.Image? = null

    private class Plane(private val buffer: ByteBuffer, private val rowStride: Int) : ImageProxy.PlaneProxy {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = buffer
    }
}
