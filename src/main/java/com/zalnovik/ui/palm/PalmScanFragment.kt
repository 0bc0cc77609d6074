/*
 * Runs the palm-scan camera screen. Once camera permission is held, it binds CameraX preview,
 * capture and analysis use cases, with a LabelAnalyzer writing "palm" or "no" into the view
 * model's sourceLabelLiveData. An observer of that LiveData switches the scan button and text
 * between found and searching states. Tapping the scan button while the label is "palm" stops
 * analysis and saves a JPEG into the app's files directory. The saved photo is then shown, a
 * scanning animation and a progress count play, and the screen navigates to the hint screen.
 */
package com.zalnovik.ui.palm

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.HandlerThread
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import coil.load
import com.zalnovik.R
import com.zalnovik.databinding.FrPalmScanBinding
import com.zalnovik.ui.BaseFragment
import com.zalnovik.utils.CountDownTimerPausable
import com.slx.qrcodescanner.free.ScopedExecutor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

/**
 * Request code shared by the permission request, the AfterPermissionGranted hook on setUpCamera
 * and the permission callbacks.
 */
private const val PERMISSIONS_REQUEST_CODE = 10
private val PERMISSIONS_REQUIRED = arrayOf(Manifest.permission.CAMERA)

class PalmScanFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {

	companion object {

		val TAG = PalmScanFragment::class.java.simpleName

		/**
		 * Names the file from the current time down to milliseconds, giving
		 * IMG_<timestamp>.<extension> inside filesDir, so captures a millisecond apart get
		 * distinct names.
		 */
		private fun createFile(baseFolder: Context, extension: String): File {
			val sdf = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.US)
			return File(baseFolder.filesDir, "IMG_"+sdf.format(Date())+"."+extension)
		}

		/** Convenience method used to check if all permissions required by this app are granted */

		fun hasPermissions(context: Context) = PERMISSIONS_REQUIRED.all {
			ContextCompat.checkSelfPermission(
				context, it
			) == PackageManager.PERMISSION_GRANTED
		}
	}

	private var _binding: FrPalmScanBinding? = null
	private lateinit var cameraExecutor: ExecutorService
	private lateinit var scopedExecutor: ScopedExecutor
	private var flip = false
	// Both threads start when the fragment is constructed and are quit in stopRecognition and in
	// onDestroy.
	private val cameraThread = HandlerThread("CameraThread").apply { start() }
	private val imageReaderThread = HandlerThread("imageReaderThread").apply { start() }
	// Stays -1 until it is read from the preview view's display, which happens only when
	// permission is already held.
	private var displayId: Int = -1

	private var imageCapture: ImageCapture? = null
	private var imageAnalyzer: ImageAnalysis? = null


	private val binding get() = _binding!!

	private val viewModel: PalmScanViewModel by viewModels()

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		_binding = FrPalmScanBinding.inflate(inflater, container, false)
		return binding.root

	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		initCallbacks()
		// The cached pool runs analysis through scopedExecutor and also delivers photo-capture
		// callbacks.
		cameraExecutor = Executors.newCachedThreadPool()
		scopedExecutor = ScopedExecutor(cameraExecutor)
		viewModel.executor = cameraExecutor
		// With permission already granted, setup waits 50 ms in the view's coroutine scope before
		// reading the preview's display; otherwise setUpCamera runs at once and only issues the
		// permission request.
		if (hasPermissions(requireContext())) {
			viewLifecycleOwner.lifecycleScope.launch {
				delay(50)
				displayId = binding.previewView.display.displayId
				setUpCamera()
			}

		} else {
			setUpCamera()
		}
		viewModel.sourceLabelLiveData.observe(viewLifecycleOwner) { label ->
			if (label != null && label == "palm") {
				with(binding) {
					tvScanning.setText(R.string.palm_found)
					ivScan.load(R.drawable.ic_scan)
					tvScanning.background = ContextCompat.getDrawable(
						tvScanning.context,
						R.drawable.camera_button_bg
					)

				}

			} else {
				with(binding) {
					tvScanning.setText(R.string.scanning_palm)
					ivScan.load(R.drawable.ic_scan_denied)
					tvScanning.background = ContextCompat.getDrawable(
						tvScanning.context,
						R.drawable.camera_button_bg_denied
					)
				}
			}
		}

		binding.instantHintLayout.visibility = View.VISIBLE

		// Only swaps the hand drawable shown; the camera selection is unchanged.
		binding.ivFlip.setOnClickListener {
			flip = !flip
			if (flip) {
				binding.ivPalm.load(R.drawable.hand_right)
			} else {
				binding.ivPalm.load(R.drawable.hand_left)
			}
		}
	}


	// EasyPermissions calls this again once every permission for request code 10 is granted;
	// onPermissionsGranted also calls it when CAMERA is granted.
	@AfterPermissionGranted(PERMISSIONS_REQUEST_CODE)
	private fun setUpCamera() {
		if (EasyPermissions.hasPermissions(requireContext(), *PERMISSIONS_REQUIRED)) {
			val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
			binding.ivPalm.load(R.drawable.hand_left)
			binding.imageView30.visibility = View.GONE
			// The listener runs on the main executor, where CameraX binding must happen; a failed
			// provider future is rethrown as IllegalStateException carrying the original cause.
			cameraProviderFuture.addListener(
				{
					val cameraProvider = try {
						cameraProviderFuture.get()
					} catch (e: ExecutionException) {
						throw IllegalStateException(
							"Camera initialization failed.", e.cause!!
						)
					}
					bindCameraUseCases(cameraProvider)
				}, ContextCompat.getMainExecutor(requireContext())
			)


		} else {
			// Request one permission
			EasyPermissions.requestPermissions(
				this,
				getString(R.string.camera_permission_rationale),
				PERMISSIONS_REQUEST_CODE,
				*PERMISSIONS_REQUIRED
			)
		}


	}

	private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {
		// Get screen metrics used to setup camera for full screen resolution
		val metrics = DisplayMetrics().also { binding.previewView.display.getRealMetrics(it) }

		// The preview uses a ratio picked by the view model from the screen size, while analysis
		// asks for the full screen resolution directly.
		val screenAspectRatio = viewModel.aspectRatio(metrics.widthPixels, metrics.heightPixels)

		val rotation = binding.previewView.display.rotation

		// Preview
		val preview = Preview.Builder()
			.setTargetAspectRatio(screenAspectRatio)
			.setTargetRotation(rotation)
			.build()

		// KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so labeling works
		// on the newest frame.
		imageAnalyzer = ImageAnalysis.Builder()
			.setTargetResolution(Size(metrics.widthPixels, metrics.heightPixels))

			.setTargetRotation(rotation)
			.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
			.build()
			.also {
				it.setAnalyzer(
					scopedExecutor,
					LabelAnalyzer(requireContext(), lifecycle, viewModel.sourceLabelLiveData)
				)
			}


		viewModel.imageCropPercentages.observe(
			viewLifecycleOwner,
			BindCameraUseCasesObserver
		)

		// Select back camera
		val cameraSelector = CameraSelector.Builder()
			.requireLensFacing(CameraSelector.LENS_FACING_BACK)
			.build()

		// unbindAll first clears any earlier binding so repeated setup does not stack use cases;
		// the use cases follow the fragment's lifecycle, not the view's.
		try {
			// A variable number of use-cases can be passed here -
			// camera provides access to CameraControl & CameraInfo
			cameraProvider.unbindAll()
			imageCapture = ImageCapture.Builder()
				.setTargetRotation(requireView().display.rotation)
				.build()

			cameraProvider.bindToLifecycle(
				this,
				cameraSelector, imageCapture, preview, imageAnalyzer
			)

			// Attach the viewFinder's surface provider to preview use case
			preview.setSurfaceProvider(binding.previewView.createSurfaceProvider())

		} catch (e: IllegalStateException) {
			Timber.e(e, "Use case binding failed. This must be running on main thread")
		}
	}


	// Clearing the analyzer stops new labels, so sourceLabelLiveData keeps the "palm" value that
	// allowed the capture.
	private fun stopRecognition() {
		cameraThread.quitSafely()
		imageReaderThread.quitSafely()
		imageAnalyzer?.clearAnalyzer()
	}

	private fun initCallbacks() {

		// Acts only when the current label is "palm"; disabling the view keeps a second tap from
		// starting another capture.
		binding.ivScan.setOnClickListener { v ->

			viewModel.sourceLabelLiveData.value?.takeIf { it == "palm" }?.let {
				stopRecognition()
				v.isEnabled = false
				takePhotoEasy()
			}

		}
	}

	override fun onDestroy() {
		super.onDestroy()
		cameraThread.quitSafely()
		imageReaderThread.quitSafely()
	}


	// The saved callback runs on cameraExecutor, so UI changes switch to the main dispatcher
	// before touching the binding.
	private fun takePhotoEasy() {
		val photoFile = createFile(requireContext(), "jpg")

		// Create output options object which contains file + metadata
		val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
			.build()

		// Setup image capture listener which is triggered after photo has
		// been taken
		imageCapture?.takePicture(
			outputOptions,
			cameraExecutor,
			object : ImageCapture.OnImageSavedCallback {
				override fun onError(exc: ImageCaptureException) {
				}

				override fun onImageSaved(output: ImageCapture.OutputFileResults) {
					val savedUri = Uri.fromFile(photoFile)
					Timber.tag(TAG).d("Photo capture succeeded: $savedUri")
					lifecycleScope.launch {

						withContext(Dispatchers.Main) {
							binding.apply {
								overlay.visibility = View.VISIBLE
								ivBackground.apply {
									visibility = View.VISIBLE
								}.load(savedUri)
							}


							startScanning()
						}
					}


				}
			})
	}


	// Hides the camera controls and shows the scan animation for 5000 ms, then swaps to the
	// processing view and counts up a progress value. With 5000 ms and 50 ms ticks, time / tick =
	// 100, so the counter bumped in each onTick reads as a percentage. onFinish shows the last
	// count and navigates to the hint screen, popping back to FirstFragment. The coroutine belongs
	// to the view lifecycle, so leaving during the delay cancels it.
	fun startScanning() {
		binding.apply {
			ivFlip.visibility = View.INVISIBLE
			bottomContainer.visibility = View.INVISIBLE
			ivScan.visibility = View.INVISIBLE
			header.visibility = View.INVISIBLE
			tvScanning.visibility = View.INVISIBLE
			scanAnimContainer.apply {
				visibility = View.VISIBLE
			}
			progressAnim.apply {
				visibility = View.VISIBLE
			}.playAnimation()
			tvScanning2.visibility = View.VISIBLE
		}
		viewLifecycleOwner.lifecycleScope.launch {
			delay(5000)
			binding.apply {
				scanAnimContainer.visibility = View.GONE

				tvScanning2.visibility = View.GONE
				processingContainer.visibility = View.VISIBLE
			}
			val time = 5000L
			val tick = 50L
			var counter = 0
			object : CountDownTimerPausable(time, tick) {
				override fun onFinish() {
					with(binding) {
						circularProgress.apply {
							progress = counter.toFloat()
						}

						tvProgress.text = "$counter%"
					}

					val options =
						NavOptions.Builder().setPopUpTo(R.id.FirstFragment, false).build()
					findNavController().navigate(
						R.id.hintPalmScanFragment,
						null,
						options
					)
				}

				override fun onTick(millisUntilFinished: Long) {
					counter++
					with(binding) {
						circularProgress.apply {
							progress = counter.toFloat()
						}

						tvProgress.text = "$counter%"
					}


				}
			}.start()


		}

	}

	/**
	 * Process result from permission request dialog box.
	 */
	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray
	) {
		// EasyPermissions then calls onPermissionsGranted or onPermissionsDenied, and runs the
		// annotated setUpCamera again when all permissions are granted.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		// Forward results to EasyPermissions
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
	}

	override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
		// Runs setup only when CAMERA is among the newly granted permissions.
		if (perms.contains(Manifest.permission.CAMERA)) {
			setUpCamera()
		}
	}

	override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

	}


	override fun onResume() {
		super.onResume()
		lifecycleActivity?.apply {
			setScreenName(this, "PalmScanFragment")
		}
	}

}
