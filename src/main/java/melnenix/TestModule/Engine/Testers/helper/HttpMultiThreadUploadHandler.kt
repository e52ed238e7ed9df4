/*
 * Runs a timed, multi-threaded HTTP upload throughput test. setup() reads the action's
 * configuration. Each thread then posts a generated binary file as a multipart form through
 * ProgressRequestBody, whose listener books bytes and elapsed time into that thread's
 * transferredThreadData entry. Requests begun while a thread's total time is under warmupMaxTime
 * count as warmup, and later ones count as measured data capped at transferMaxTime.
 * sendExecutionStatus reports interim totals to the listener, and getResult removes the runnable
 * posted by setup and sums per-thread throughputs into the result map. setup() must run first,
 * because the lazily generated file takes its size from it.
 */
package melnenix.TestModule.Engine.Testers.helper

import android.content.Context

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.closeQuietly

import okio.BufferedSink
import okio.Source
import okio.source

import melnenix.Database.room.Entities.QSTestTimeUtil
import melnenix.TestModule.Engine.Testers.QSTimeCalculation
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationUploadGenerated
import melnenix.TestModule.Model.QSAction
import melnenix.TestModule.Model.QSTestStatus
import melnenix.Utils.FilesUtil
import melnenix.Utils.NetworkUtil
import melnenix.Utils.TimberHelper

import timber.log.Timber

class HttpMultiThreadUploadHandler(private val action: QSAction, private val context: Context, private val listener: DataTransferListener) : HttpMultiThreadBase(action, listener) {
    // Generated on first use, once the file size from setup() is known
    private val cachedFile: File by lazy {
        // By default, lazy is synchronized, so threads calling doSuspendProcess at the same time
        // generate the file once and share it. With the default size the file is named
        // "524288.bin".
        FilesUtil.generateBinaryFile("${fileSize}.bin", fileSize, context)
    }

    override fun setup() {
        TimberHelper.setTestTag("Upload")
        // A null extra yields null here, so every setting below falls back to its default. A
        // non-null extra of another type throws ClassCastException.
        val uploadGenerated = action.extra as QSExtraConfigurationUploadGenerated?
        warmupMaxTime = (uploadGenerated?.warmupMaxTime ?: 3) * 1000L
        transferMaxTime = (uploadGenerated?.transferMaxTime ?: 8) * 1000L
        noThreads = uploadGenerated?.threadNumber ?: 3
        fileSize = uploadGenerated?.fileSize ?: (512 * 1024)
        processUrl = action.resource
        // The action timeout is taken as seconds. Any fraction is dropped by toInt() before
        // scaling, so 2.7 becomes 2000 ms.
        timeout = action.timeout.toInt() * 1000
        Timber.d("action url : ${action.resource}")
        Timber.d("uploadGenerated : $uploadGenerated")
        dataSenderHandler.postDelayed(dataSenderRunnable, 1000)
        canSendUI = false
    }

    override fun processTest(threadId: Int) {
    }

    override suspend fun processSuspendTest(threadId: Int) {
        // Skips the upload entirely once canProcess reports this thread is finished.
        if(!canProcess(threadId))
            return
        // The OkHttp call below blocks, so it runs on the IO dispatcher rather than on the
        // caller's context.
        withContext(Dispatchers.IO) {
            doSuspendProcess(threadId)
        }
    }

    override fun canProcess(threadId: Int): Boolean {
        // True while the thread has not been marked completed, or while its measured time in ms is
        // still under transferMaxTime and the test is not terminated. With transferMaxTime 8000, a
        // completed thread at 7500 ms may still continue.
        return !transferredThreadData[threadId].completed ||
                (transferredThreadData[threadId].timeTakenInNano/ 1000000 < transferMaxTime && !isTerminated.get())
    }

    override fun dataTransferredCompleted(threadId: Int): Boolean {
        // Only measured-phase time counts here, so warmup time never brings a thread closer to
        // completion.
        return (transferredThreadData[threadId].timeTakenInNano / 1000000) >= transferMaxTime
    }


    fun doSuspendProcess(threadId: Int) {
        val file = cachedFile
        val nanoTime = System.nanoTime()
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        try {
            // Only the first request of a thread sets startTime, so it marks the thread's overall
            // start.
            if (transferredThreadData[threadId].startTime == 0L) {
                transferredThreadData[threadId].startTime = nanoTime
            }

            // A new client is built for each request, with the action timeout applied to connect,
            // write and read.
            val client = OkHttpClient.Builder()
                .connectTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
                .writeTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
                .build()

            // The whole request is classed once, before it starts. With warmupMaxTime 3000, a
            // request starting at 2900 ms of total time is a warmup request even if it runs past
            // 3000 ms.
            val isWarmupRequest = transferredThreadData[threadId].totalTimeNano / 1000000 < warmupMaxTime
            var currentThreadTime = 0L
            var currentThreadData = 0L
            // The listener measures the gap since the previous callback with its own clock. The
            // time argument only covers the read, so this gap also includes the flush to the
            // network.
            var lastTime = nanoTime
            val progressListener = object : ProgressRequestBody.ProgressListener {
                // Called once per read of at most 10,240 bytes. Returning false stops writing the body.
                override fun transferred(data: Long, time: Long): Boolean {
                    if (isMaxDataTransferReached.get())
                        return false

                    val currentTime = System.nanoTime()
                    val elapsedTime = currentTime - lastTime
                    currentThreadTime += elapsedTime
                    val totalTime = transferredThreadData[threadId].totalTimeNano + elapsedTime
                    val time = (transferredThreadData[threadId].timeTakenInNano + currentThreadTime) / 1000000
                    lastTime = System.nanoTime()
                    currentThreadData += data
                    val newTotalDataTransferred = totalDataTransferred.addAndGet(data)

                    // The counter is shared by all threads. Once it passes 8 GiB, every thread's
                    // next callback returns false, which stops its body.
                    if (newTotalDataTransferred > 8L * 1024 * 1024 * 1024) {
                        isMaxDataTransferReached.set(true)
                    }

                    transferredThreadData[threadId].bytes += data
                    transferredThreadData[threadId].totalTimeNano = totalTime
                    // Each slice holds the thread's cumulative total time and cumulative bytes.
                    // sendExecutionStatus later uses these to subtract the early part of a
                    // transfer.
                    transferredThreadData[threadId].slicedData.add(
                        TimeSlicedData(
                            totalTime,
                            transferredThreadData[threadId].bytes,
                            System.nanoTime()
                        )
                    )
                    val listSize = transferredThreadData[threadId].slicedData.size
                    // In measured requests, pointer follows the last slice whose cumulative time
                    // is still below the warmup time taken. Slices after it belong to the measured
                    // phase.
                    if (!isWarmupRequest && listSize > 0 &&
                        transferredThreadData[threadId].slicedData[listSize - 1].time < transferredThreadData[threadId].warmUpTimeTakenInNano
                    ) {
                        transferredThreadData[threadId].pointer = listSize - 1
                    }
                    // The limit is checked against measured-phase time (timeTakenInNano) plus this
                    // request's time, not totalTimeNano, so warmup time does not use up the transfer window.
                    if (time > transferMaxTime || isTerminated.get()) {
                        transferredThreadData[threadId].completed = true
                        return false
                    }
                    return true
                }
            }

            builder.addFormDataPart(
                "file",
                "output.bin",
                ProgressRequestBody(
                    file,
                    "application/octet-stream",
                    progressListener
                )
            )

            val request = Request.Builder()
                .url(processUrl)
                .tag("requestKey$threadId")
                .post(builder.build())
                .build()

            // execute() blocks until the response arrives. ProgressRequestBody.writeTo streams the
            // file during this call and may end the body early when the listener returns false.
            val response = client.newCall(request).execute()
            // Handle the response
            val responseBody = response.body
            if (responseBody == null || responseBody.string() == null) {
                response.toString()
            }

            // The time from the last progress callback to the response is added, so the server's
            // reply delay counts toward this request.
            val currentTime = System.nanoTime()
            val elapsedTime = currentTime - lastTime
            currentThreadTime += elapsedTime
            transferredThreadData[threadId].totalTimeNano += elapsedTime
            transferredThreadData[threadId].slicedData.add(TimeSlicedData(transferredThreadData[threadId].totalTimeNano, transferredThreadData[threadId].bytes, System.nanoTime()))
            val time = transferredThreadData[threadId].totalTimeNano / 1000000
            // A warmup request is booked as warmup only if the thread's total time is still under
            // 6000 ms when its response ends. For example, a request started at 2900 ms and ending
            // at 5200 ms counts as warmup, but one ending at 6500 ms counts as measured data.
            val isWarmupResponse = if (isWarmupRequest && time < 6000.0) true else false
            Timber.d("Thread id $threadId isWarmupRequest $isWarmupRequest isWarmupResponse $isWarmupResponse time ${transferredThreadData[threadId].timeTakenInNano} warmup ${transferredThreadData[threadId].warmUpTimeTakenInNano}")
            if (isWarmupRequest && isWarmupResponse) {
                transferredThreadData[threadId].warmUpTimeTakenInNano += currentThreadTime
                transferredThreadData[threadId].warmUpDataTransferred += currentThreadData
            } else {
                transferredThreadData[threadId].timeTakenInNano += currentThreadTime
                transferredThreadData[threadId].dataTransferred += currentThreadData
            }
            // The pointer check is repeated after the final slice, so the response slice is
            // covered too.
            val listSize = transferredThreadData[threadId].slicedData.size
            if (!isWarmupRequest && listSize > 0 &&
                transferredThreadData[threadId].slicedData[listSize - 1].time < transferredThreadData[threadId].warmUpTimeTakenInNano
            ) {
                transferredThreadData[threadId].pointer = listSize - 1
            }
        } catch (exp: Exception) {
        }
    }

    private fun processTestOld(threadId: Int) {
    }

    override fun sendExecutionStatus() {
        var t = 0f
        var d = 0L
        // t sums per-thread throughputs in bytes per ms, and d sums bytes. For example, 1,000,000
        // bytes in 2000 ms plus 600,000 bytes in 3000 ms gives t = 700, d = 1,600,000 and an
        // elapsed time of 2285 ms.
        for (a in 0 until noThreads) {
            val pointer = transferredThreadData[a].pointer
            val data = transferredThreadData[a].slicedData

            val time = transferredThreadData[a].totalTimeNano / 1000000
            // Threads still under the time limit report all their bytes over their total time.
            if (time < transferMaxTime) {
                d += transferredThreadData[a].bytes
                if (time > 0) t += (transferredThreadData[a].bytes.toFloat()) / (transferredThreadData[a].totalTimeNano / 1000000).toFloat()
            } else if (pointer < data.size) {
                val d1 = transferredThreadData[a].bytes - if (pointer >= 0) data[pointer].data else 0L
                d += d1
                t += d1.toFloat() / ((transferredThreadData[a].totalTimeNano - (if (pointer >= 0) data[pointer].time else 0L)) / 1000000).toFloat()
            }
        }
        val elapsedTime: Long
        if (t > 0f) {
            // The reported elapsed time is the time that would move d bytes at the combined rate
            // t. It is 0 when no thread has a rate yet.
            elapsedTime = ((d * 1.0) / t).toLong()
        } else {
            elapsedTime = 0
        }
        listener.onTransferred(d, elapsedTime)

    }

    override fun getResult(): HashMap<String, Any>? {
        // Stops the periodic status reports posted by setup before the final figures are computed.
        dataSenderHandler.removeCallbacks(dataSenderRunnable)
        if (!NetworkUtil.isNetworkAvailable()) {
            return null
        }
        var dataTransferred = 0L
        var throughput = 0f
        for (a in 0 until noThreads) {
           val data = transferredThreadData[a].dataTransferred
           val time = transferredThreadData[a].timeTakenInNano
            dataTransferred += data
           // Threads with no measured data or time add nothing to the throughput but still add
           // their bytes.
           if (data > 0 && time > 0) {
               val subThroughput = (data.toFloat()) / ((time / 1000000).toFloat())
               throughput += subThroughput
               Timber.i("Transfer threadId $a: data $data time $time throughput $subThroughput")
           }
        }

        val elapsedTime: Double
        if (throughput > 0f) {
            // As in sendExecutionStatus, elapsed time is total measured bytes divided by the
            // summed per-thread rate, in ms.
            elapsedTime = (dataTransferred * 1.0) / throughput
        } else {
            elapsedTime = 0.toDouble()
        }
        Timber.i("Transfer data $dataTransferred time $elapsedTime throughput $throughput")
        QSTestTimeUtil.uploadThroughput = throughput

        // Warmup figures are computed the same way from the warmup counters, for logging and the
        // result map only.
        var dataTransferredForWarmup = 0L
        var throughputForWarmup = 0f
        for (a in 0 until noThreads) {
            dataTransferredForWarmup += transferredThreadData[a].warmUpDataTransferred
            if (transferredThreadData[a].warmUpTimeTakenInNano > 0) {
                throughputForWarmup += (transferredThreadData[a].warmUpDataTransferred.toFloat()) / ((transferredThreadData[a].warmUpTimeTakenInNano / 1000000).toFloat())
                Timber.i("Warmup threadId $a: data ${transferredThreadData[a].warmUpDataTransferred} time ${transferredThreadData[a].warmUpTimeTakenInNano}")
            }
        }
        val elapsedTimeForWarmup: Double
        if (throughputForWarmup > 0f) {
            elapsedTimeForWarmup = (dataTransferredForWarmup * 1.0) / throughputForWarmup
        } else {
            elapsedTimeForWarmup = 0.toDouble()
        }
        Timber.i("Warmup data $dataTransferredForWarmup time $elapsedTimeForWarmup throughput $throughputForWarmup")

        Timber.i("=============Upload==============")
        Timber.i("warmupDuration: $elapsedTimeForWarmup")
        Timber.i("Warmup Bytes Transferred: $dataTransferredForWarmup")
        Timber.i("dataTransferred: $dataTransferred")
        Timber.i("elapsedTime: $elapsedTime")
        // A zero elapsed time, meaning no measured throughput, gives a null result rather than a
        // map of zeros.
        if (elapsedTime != 0.toDouble()) {
            val dataResult = HashMap<String, Any>()
            dataResult["warmupDuration"] = elapsedTimeForWarmup.toLong()
            dataResult["warmupBytesTransferred"] = dataTransferredForWarmup
            dataResult["dataTransferred"] = dataTransferred
            dataResult["throughput"] = throughput
            dataResult["elapsedTime"] = elapsedTime.toLong()
            dataResult["endTimeInMillis"] = System.currentTimeMillis()
            dataResult["nanoEndTime"] = System.nanoTime()
            dataResult["time"] = System.currentTimeMillis()
            dataResult["status"] = QSTestStatus.ok
            dataResult["calculationType"] = QSTimeCalculation.specificTime
            return dataResult
        } else {
            return null
        }
    }

    /**
     * Streams a file as a request body and reports every chunk read to a ProgressListener. The
     * listener can stop the upload part-way.
     */
    class ProgressRequestBody(
        private val file: File,
        private val contentType: String,
        private val listener: ProgressListener
    ) :
        RequestBody() {
        override fun contentType(): MediaType? {
            // A malformed content-type string gives a null media type rather than an exception.
            return contentType.toMediaTypeOrNull()
        }

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            var source: Source? = null
            try {
                source = file.source()
                var total: Long = 0
                val fileLength = file.length()
                // Progress is counted in the bytes each read really moved: a read gives at most
                // SEGMENT_SIZE bytes, often less (Okio reads a file by 8 KiB segments).
                while (total < fileLength) {
                    val nanoTime = System.nanoTime()

                    // A failed read leaves read at -1, so the loop returns just as it does at end
                    // of file, without rethrowing.
                    var read = -1L
                    try {
                        read = source.read(sink.buffer, SEGMENT_SIZE)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (read < 0) return
                    // Flushing after each chunk pushes it toward the socket, so the time reported
                    // for a chunk includes the write, not just the file read.
                    sink.flush()
                    total += read
                    val elapsedTime = System.nanoTime() - nanoTime
                    // Returning here ends the body with fewer bytes than the file holds.
                    if (!listener.transferred(read, elapsedTime)) {
                        return
                    }
                }
            } finally {
                // The file source is closed on every exit path, including early returns and
                // exceptions.
                source?.let { it.closeQuietly() }
            }
        }

        interface ProgressListener {
            /**
             * Receives the byte count and nanoseconds of one chunk.
             */
            fun transferred(
                data: Long,
                time: Long
            ): Boolean // Return true to continue, false to stop
        }

        companion object {
            private const val SEGMENT_SIZE = 10240L
        }
    }

}
