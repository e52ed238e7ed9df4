/*
 * Measures HTTPS download throughput with several parallel workers, each identified by a thread
 * index into the shared transferredThreadData array. setup reads the test limits and schedules the
 * first periodic status send. processSuspendTest streams the resource and appends a cumulative
 * slice after every read, marking the last warm-up slice with a pointer. sendExecutionStatus
 * reports interim totals for each worker. getResult cancels the periodic sends and turns each
 * worker's slices into post-warm-up and warm-up byte counts and throughputs.
 */
package melnenix.TestModule.Engine.Testers.helper

import java.io.BufferedInputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

import melnenix.Database.room.Entities.QSTestTimeUtil
import melnenix.TestModule.Engine.Testers.QSTimeCalculation
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationDownload
import melnenix.TestModule.Model.QSAction
import melnenix.TestModule.Model.QSTestStatus
import melnenix.Utils.KeyFetcher
import melnenix.Utils.NetworkUtil

import timber.log.Timber

class HttpMultiThreadDownloadHandler(
    private val action: QSAction,
    private val listener: DataTransferListener
) :
    HttpMultiThreadBase(
        action,
        listener
    ) {
    override fun setup() {
        // Missing settings fall back to 3 s warm-up, 5 s transfer and 3 workers; seconds are
        // converted to milliseconds, so the defaults give warmupMaxTime 3000 and transferMaxTime
        // 5000.
        val configuration = action.extra as QSExtraConfigurationDownload?
        val warmupTime = configuration?.warmupMaxTime ?: 3
        warmupMaxTime = warmupTime * 1000L
        val transfer_time = configuration?.transferMaxTime ?: 5
        transferMaxTime = transfer_time * 1000L
        noThreads = configuration?.threadNumber ?: 3
        processUrl = action.resource
        timeout = action.timeout.toInt() * 1000
        Timber.d("downloadConfig : $configuration")
        // Status reporting starts after a one-second delay and is cancelled by the removeCallbacks
        // call in getResult.
        dataSenderHandler.postDelayed(dataSenderRunnable, 1000L)
    }

    override fun canProcess(threadId: Int): Boolean {
        // A worker that has not finished may always run; a finished one may run again only while
        // its accumulated time is under warm-up plus transfer and the test is not terminated. With
        // the defaults, 8100 ms accumulated against 3000 + 5000 gives false.
        return if (transferredThreadData[threadId].isCompleted) (transferredThreadData[threadId].totalTimeNano / 1000000 < warmupMaxTime + transferMaxTime && !isTerminated.get()) else true
    }

    override fun dataTransferredCompleted(threadId: Int): Boolean {
        // Uses the same combined limit as canProcess, converting nanoseconds to whole milliseconds
        // by integer division.
        return transferredThreadData[threadId].totalTimeNano / 1000000 >= warmupMaxTime + transferMaxTime
    }

    override suspend fun processSuspendTest(threadId: Int) {
        var openConnection: HttpsURLConnection? = null
        var openStream: BufferedInputStream? = null
        try {
            // The URL must start with the secure-protocol prefix before any connection is opened.
            if (!processUrl.startsWith(KeyFetcher.secureProtocol)) {
                throw IllegalArgumentException("Only HTTPS URLs are allowed")
            }
            val url = URL(processUrl)
            // Blocking network calls are moved to the IO dispatcher so the calling coroutine's
            // thread is not held.
            val httpsURLConnection = withContext(Dispatchers.IO){
                url.openConnection()
            } as HttpsURLConnection
            openConnection = httpsURLConnection
            httpsURLConnection.connectTimeout = timeout
            httpsURLConnection.readTimeout = timeout
            verifySSL(httpsURLConnection)
            // Taken before connect, so the first measured interval includes connection setup as
            // well as the first read.
            var start = System.nanoTime()
            withContext(Dispatchers.IO) {
                httpsURLConnection.connect()
            }
            val inputStream = BufferedInputStream(httpsURLConnection.inputStream)
            openStream = inputStream
            val byteArray = ByteArray(1024 * 8)
            // Records the start only on the first run of this worker; later runs keep the original
            // value.
            if (transferredThreadData[threadId].startTime == 0L) transferredThreadData[threadId].startTime =
                start
            var bytes = withContext(Dispatchers.IO) {
                inputStream.read(byteArray)
            }
            while (bytes != -1) {
                val stop = System.nanoTime()
                // Adds the interval since the previous read to this worker's running total, so
                // time accumulates across repeated runs rather than restarting at zero.
                val totalTimeNano = transferredThreadData[threadId].totalTimeNano + (stop - start)
                start = System.nanoTime()
                val totalTime = totalTimeNano / 1000000
                // Stops this read loop once any worker has pushed the shared byte count past the
                // cap.
                if (isMaxDataTransferReached.get()) break
                val totalDataSent = totalDataTransferred.addAndGet(bytes.toLong())
                // Overall cap across all threads: 8 GiB
                if (totalDataSent > 8L * 1024 * 1024 * 1024) isMaxDataTransferReached.set(true)
                if (totalTime > warmupMaxTime) canSendUI = true
                // Keep the pointer on the last slice recorded during warm-up
                if (totalTime < warmupMaxTime) {
                    if (transferredThreadData[threadId].slicedData.size > 0) transferredThreadData[threadId].pointer =
                        transferredThreadData[threadId].slicedData.size - 1
                }
                // On the first read past warm-up, the pointer is fixed if it is still -1: either
                // at the last slice recorded so far, or at -2 when no slice exists. Later reads
                // leave it unchanged.
                if (totalTime > warmupMaxTime) {
                    if (transferredThreadData[threadId].pointer == -1) {
                        transferredThreadData[threadId].pointer =
                            if (transferredThreadData[threadId].slicedData.size > 0) transferredThreadData[threadId].slicedData.size - 1 else -2
                    }
                }
                // Slices store running byte and time totals, so subtracting the pointer slice from
                // the final totals gives the data moved after warm-up.
                val bytesTransferred = transferredThreadData[threadId].bytes + bytes
                transferredThreadData[threadId].apply {
                    this.bytes = bytesTransferred
                    this.totalTimeNano = totalTimeNano
                    this.slicedData.add(
                        TimeSlicedData(
                            totalTimeNano,
                            bytesTransferred,
                            System.nanoTime()
                        )
                    )
                }
                // Reaching warm-up plus transfer time, or termination, marks the worker complete;
                // otherwise the next block is read.
                if (totalTime > warmupMaxTime + transferMaxTime || isTerminated.get()) {
                    transferredThreadData[threadId].isCompleted = true
                    break
                } else {
                    bytes = withContext(Dispatchers.IO) {
                        inputStream.read(byteArray)
                    }
                }
            }
            withContext(Dispatchers.IO) {
                inputStream.close()
            }
            httpsURLConnection.disconnect()
        } catch (e: Exception) {
        } finally {
            // NonCancellable makes the stream close run even if the coroutine was cancelled, and
            // errors from closing are ignored.
            withContext(NonCancellable + Dispatchers.IO) {
                try {
                    openStream?.close()
                } catch (e: Exception) { }
            }
            openConnection?.disconnect()
        }
    }

    override fun processTest(threadId: Int) {

    }

    override fun sendExecutionStatus() {
        // Throughput is summed in bytes per millisecond across workers, and the reported elapsed
        // time is total bytes divided by that sum.
        var throughput = 0f
        var data = 0L
        try {
            for (i in 0 until noThreads) {
                val pointer = transferredThreadData[i].last5MinsPointer
                val slicedData = transferredThreadData[i].slicedData
                val threadData =
                    if (transferredThreadData[i].totalTimeNano / 1000000 < transferMaxTime) {
                        transferredThreadData[i].bytes
                    } else {
                        if (pointer < slicedData.size) {
                            transferredThreadData[i].bytes - if (pointer >= 0) slicedData[pointer].data else 0L
                        } else continue
                    }
                val threadElapsedTime =
                    if (transferredThreadData[i].totalTimeNano / 1000000 < transferMaxTime) {
                        transferredThreadData[i].totalTimeNano / 1000000
                    } else {
                        (transferredThreadData[i].totalTimeNano - if (pointer >= 0) slicedData[pointer].time else 0L) / 1000000
                    }
                val threadThroughput = threadData.toFloat() / threadElapsedTime.toFloat()
                data += threadData
                // A zero elapsed time still adds its bytes but keeps the division result out of
                // the throughput sum.
                if (threadElapsedTime > 0) throughput += threadThroughput
            }
        } catch (e: Exception) {
            // An exception ends the loop early, but the totals gathered up to that point are still
            // reported.
            e.printStackTrace()
        }
        // For example, 6000 bytes in 3000 ms plus 4000 bytes in 2000 ms gives throughputs of 2 + 2
        // = 4 bytes per ms, so 10000 bytes are reported over 2500 ms.
        val elapsedTime = if (throughput > 0f) (data * 1.0 / throughput) else 0.0
        listener.onTransferred(data, elapsedTime.toLong())
    }

    override fun getResult(): HashMap<String, Any>? {
        dataSenderHandler.removeCallbacks(dataSenderRunnable)
        // With no network available, no result is produced.
        if (!NetworkUtil.isNetworkAvailable()) return null
        var data = 0L
        var throughput = 0f
        for (i in 0 until noThreads) {
            val pointer = transferredThreadData[i].pointer
            val slicedData = transferredThreadData[i].slicedData
            if (pointer < slicedData.size) {
                val threadData =
                    transferredThreadData[i].bytes - if (pointer >= 0) slicedData[pointer].data else 0L
                val threadElapsedTime =
                    (transferredThreadData[i].totalTimeNano - if (pointer >= 0) slicedData[pointer].time else 0L)
                data += threadData
                if (threadData > 0 && threadElapsedTime > 0) {
                    // The elapsed nanoseconds are cut to whole milliseconds, so throughput is in
                    // bytes per millisecond.
                    val threadThroughput = threadData.toFloat() / (threadElapsedTime / 1000000)
                    throughput += threadThroughput
                    Timber.i("Transfer threadId $i: data $threadData time $threadElapsedTime throughput $threadThroughput")
                }
            }
        }
        val elapsedTime = if (throughput > 0) (data * 1.0 / throughput) else 0.0
        Timber.i("Transfer data $data time $elapsedTime throughput $throughput")
        // The summed post-warm-up throughput is also stored in QSTestTimeUtil.downloadThroughput.
        QSTestTimeUtil.downloadThroughput = throughput

        var warmupData = 0L
        var warmupThroughput = 0f
        for (i in 0 until noThreads) {
            val pointer = transferredThreadData[i].pointer
            val slicedData = transferredThreadData[i].slicedData
            // The warm-up figures come from the pointer slice's own cumulative bytes and time, and
            // only a pointer inside the list counts. Workers that never set a non-negative pointer
            // add no warm-up data.
            if (pointer in slicedData.indices) {
                val threadData = slicedData[pointer].data
                warmupData += threadData
                if (slicedData[pointer].time > 0) {
                    val threadThroughput = slicedData[pointer].data.toFloat() / (slicedData[pointer].time / 1000000)
                    warmupThroughput += threadThroughput
                    Timber.i("Warmup threadId $i: data ${slicedData[pointer].data} time ${slicedData[pointer].time}")
                }
            }
        }
        val warmupElapsedTime =
            if (warmupThroughput > 0) (warmupData * 1.0 / warmupThroughput) else 0.0
        Timber.i("Warmup data $warmupData time $warmupElapsedTime throughput $warmupThroughput")

        Timber.i("=============Download==============")
        Timber.i("Warmup Duration: $warmupElapsedTime")
        Timber.i("Warmup Bytes Transferred: $warmupData")
        Timber.i("Data Transferred: $data")
        Timber.i("ElapsedTime: $elapsedTime")

        // No result is returned when no worker produced a positive post-warm-up throughput.
        // Otherwise durations are truncated to whole milliseconds in the map.
        if (elapsedTime == 0.0) return null
        return hashMapOf(
            "warmupDuration" to warmupElapsedTime.toLong(),
            "warmupBytesTransferred" to warmupData,
            "dataTransferred" to data,
            "throughput" to throughput,
            "elapsedTime" to elapsedTime.toLong(),
            "endTimeInMillis" to System.currentTimeMillis(),
            "nanoEndTime" to System.nanoTime(),
            "time" to System.currentTimeMillis(),
            "status" to QSTestStatus.ok,
            "calculationType" to QSTimeCalculation.specificTime
        )
    }
}
