/*
 * Holds the timing, traffic and ping-style results of one test run. Most members are plain stored
 * values, but three readers derive a result through an ordered fallback. getElapsedTime tries an
 * explicit override, a stored duration, nanoTime stamps and then Dates. getInitialisationDelay
 * tries nanoTime stamps, then Dates, then a stored duration. getAverageBitrate divides the
 * transferred amount by whichever elapsed duration is set. The nanoTime path only works when
 * setInitializedDate runs before setNanoEndTime or setNanoLaunchTime receive System.nanoTime
 * values from the same clock.
 */
package melnenix.TestModule.Model;

import android.util.Log;

import java.util.Date;

public class QSTestMetrics {

	private Date startDate;
	private Date initializedDate = null;
	private Date launchDate = null;
	private Date endDate = null;
	/**
	 * Explicit elapsed milliseconds; second in priority in getElapsedTime and the divisor in
	 * getAverageBitrate when testElapseTime is zero.
	 */
	private long elapsedTime;
	private long dataTransfered = 0;
	/**
	 * Used by getAverageBitrate only in the elapsedTime branch, as the numerator when
	 * dataTransfered is zero.
	 */
	private long deviceDataTransfered = 0;

	/**
	 * Stamped only by the single-Date constructor; stays zero for objects built with the full
	 * constructor.
	 */
	private long nanoStartTime = 0;
	// if testElapseTime > 0, getElapsedTime returns this value first
	private long testElapseTime = 0;
	private long startTimeInMillis = 0, endTimeInMillis = 0;
	/**
	 * Stamped once, on the first setInitializedDate call; zero means initialization has not been
	 * recorded.
	 */
	private long nanoInitializedTime = 0;
	private long nanoLaunchTime = 0;
	private long nanoEndTime = 0;
	private String testComment = null;
	private int lagCount = 0;
	private long lagDuration = 0;

	/**
	 * Last fallback for getInitialisationDelay, used only when neither nanoTime stamps nor Dates
	 * give a value.
	 */
	private long launchDuration = 0;

	private double minBitrate = 0, maxBitrate = 0;
	
	/**
	 * Captures both the monotonic and the wall-clock start at construction, so build the object
	 * when the test actually begins.
	 */
	public QSTestMetrics(Date startDate) {
		super();
		this.startDate = startDate;
		nanoStartTime = System.nanoTime();
		startTimeInMillis = System.currentTimeMillis();
	}
	
	/**
	 * Restores saved results; no nanoTime field is set, so the derived getters fall back to stored
	 * durations or Dates. elapsedTime is assigned directly, so unlike setElapsedTime no endDate is
	 * derived. startTimeInMillis is the restore moment, not startDate.
	 */
	public QSTestMetrics(Date startDate, Date initializedDate, Date endDate,
			long dataTransfered, long deviceDataTransfered, String testComment,
			int lagCount, long lagDuration, long elapsedTime,
			long launchDuration) {
		super();
		this.startDate = startDate;
		this.initializedDate = initializedDate;
		this.endDate = endDate;
		this.dataTransfered = dataTransfered;
		this.deviceDataTransfered = deviceDataTransfered;
		this.testComment = testComment;
		this.lagCount = lagCount;
		this.lagDuration = lagDuration;
		this.elapsedTime = elapsedTime;
		this.launchDuration = launchDuration;
		startTimeInMillis = System.currentTimeMillis();
	}

	public long getStartTimeInMillis() {
		return startTimeInMillis;
	}

	/**
	 * Stays zero unless setEndTimeInMillis is called; nothing in the class sets it.
	 */
	public long getEndTimeInMillis() {
		return endTimeInMillis;
	}
	
	public void setStartTimeInMillis(long startTimeInMillis) {
		this.startTimeInMillis = startTimeInMillis;
	}
	
	public void setEndTimeInMillis(long endTimeInMillis) {
		this.endTimeInMillis = endTimeInMillis;
	}
		
    /**
     * The ping fields from here on are stored only; no method derives one from another, so callers
     * must keep counts, loss percentages and delays consistent themselves.
     */
    private float firstPingDelay = 0;
    private long time = 0;
    private String calculationType = "";
    private String errorMsg = "";
    private float maxDelay = 0;
    private float minDelay = 0;
    private int numberOfPacketSent = 0;
    private int numberOfPacketReceived = 0;
    private int rtt = 0;
    private float throughput = 0;
    private int packetSize = 0;
    private int percentOfPacketLost = 0;
    private float sigma = 0;

    public float getFirstPingDelay() {
        return firstPingDelay;
    }

    public void setFirstPingDelay(float firstPingDelay) {
        this.firstPingDelay = firstPingDelay;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(String calculationType) {
        this.calculationType = calculationType;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public float getMaxDelay() {
        return maxDelay;
    }

    public void setMaxDelay(float maxDelay) {
        this.maxDelay = maxDelay;
    }

    public float getMinDelay() {
        return minDelay;
    }

    public void setMinDelay(float minDelay) {
        this.minDelay = minDelay;
    }

    public int getNumberOfPacketSent() {
        return numberOfPacketSent;
    }

    public void setNumberOfPacketSent(int numberOfPacketSent) {
        this.numberOfPacketSent = numberOfPacketSent;
    }

    public int getNumberOfPacketReceived() {
        return numberOfPacketReceived;
    }

    public void setNumberOfPacketReceived(int numberOfPacketReceived) {
        this.numberOfPacketReceived = numberOfPacketReceived;
    }

    public int getRtt() {
        return rtt;
    }

    public void setRtt(int rtt) {
        this.rtt = rtt;
    }

    public float getThroughput() {
        return throughput;
    }

    public void setThroughput(float throughput) {
        this.throughput = throughput;
    }
    
    /**
     * Warmup values default to zero and take no part in getAverageBitrate or getElapsedTime.
     */
    private long warmupDuration;

    private long warmupBytesTransferred;

    public long getWarmupDuration() {
		return warmupDuration;
	}

	public void setWarmupDuration(long warmupDuration) {
		this.warmupDuration = warmupDuration;
	}

	public long getWarmupBytesTransferred() {
		return warmupBytesTransferred;
	}

	public void setWarmupBytesTransferred(long warmupBytesTransferred) {
		this.warmupBytesTransferred = warmupBytesTransferred;
	}

	public int getPacketSize() {
        return packetSize;
    }

    public void setPacketSize(int packetSize) {
        this.packetSize = packetSize;
    }

    public int getPercentOfPacketLost() {
        return percentOfPacketLost;
    }

    public void setPercentOfPacketLost(int percentOfPacketLost) {
        this.percentOfPacketLost = percentOfPacketLost;
    }

    public float getSigma() {
        return sigma;
    }

    public void setSigma(float sigma) {
        this.sigma = sigma;
    }
    
    /**
     * This statistics group is also plain storage; avgTime is public, so it can change without
     * going through setAvgTime.
     */
    private float totalTime = 0;
    private long count = 0;
    public float avgTime = 0;
    private float maxTime = 0;
    private float minTime = 0;
    private float percentDropped = 0;

	private float avgDelay = 0;
    private float jitter = 0;
    private float median = 0;
    
    private float packetLoss=0;

    public float getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(float totalTime) {
        this.totalTime = totalTime;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public float getAvgDelay() {
        return avgDelay;
    }

    public void setAvgDelay(float avgDelay) {
        this.avgDelay = avgDelay;
    }

    public float getJitter() {
        return jitter;
    }

    public void setJitter(float jitter) {
        this.jitter = jitter;
    }

    public float getMedian() {
        return median;
    }

    public void setMedian(float median) {
        this.median = median;
    }

    public float getAvgTime() {
        return avgTime;
    }

    public void setAvgTime(float avgTime) {
        this.avgTime = avgTime;
    }

    public float getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(float maxTime) {
        this.maxTime = maxTime;
    }

    public float getMinTime() {
        return minTime;
    }

    public void setMinTime(float minTime) {
        this.minTime = minTime;
    }

    public float getPercentDropped() {
        return percentDropped;
    }

    public void setPercentDropped(float percentDropped) {
        this.percentDropped = percentDropped;
    }
    
    public void setPacketLoss(float packetLoss) {
        this.packetLoss=packetLoss;
    }

    public float getPacketLoss() {
        return packetLoss;
    }
    
    /**
     * Priority order is testElapseTime, elapsedTime, the nanoTime difference, then the Date
     * difference; the first positive source wins.
     */
    public long getElapsedTime() {
        if (testElapseTime > 0) {
            return testElapseTime;
        }

        if (elapsedTime > 0) {
            return elapsedTime;
        }

        // Both stamps must be positive and end must exceed initialization, otherwise it falls
        // through to Dates. For example, init 2_000_000_000 ns and end 5_000_000_000 ns give 3000
        // ms.
        if (nanoEndTime > 0 && nanoInitializedTime > 0) {
            if (nanoEndTime > nanoInitializedTime) {
                return (nanoEndTime - nanoInitializedTime) / (1000 * 1000);
            }
        }

        // The Date order is not checked, so an endDate earlier than initializedDate yields a
        // negative result.
        if (initializedDate != null && endDate != null) {
            return endDate.getTime() - initializedDate.getTime();
        }
        return 0;
    }

    public long getTestElapseTime() {
        return testElapseTime;
    }

    public void setTestElapseTime(long testElapseTime) {
        this.testElapseTime = testElapseTime;
    }

    /**
     * Unlike getElapsedTime, the stored launchDuration comes last here, after nanoTime stamps and
     * Dates.
     */
    public long getInitialisationDelay() {
        if (nanoLaunchTime > 0 && nanoInitializedTime > 0) {
            if (nanoLaunchTime > nanoInitializedTime)
                return (nanoLaunchTime - nanoInitializedTime) / (1000 * 1000);
        }
        // setLaunchDate does not stamp nanoLaunchTime, so this Date branch covers callers that
        // only set Dates.
        if (initializedDate != null && launchDate != null) {
            return launchDate.getTime() - initializedDate.getTime();
        }
        if (launchDuration > 0) {
            return launchDuration;
        }
        return 0;
    }

    /**
     * Fills endDate only when initializedDate is known and no endDate exists. For example, init at
     * 10_000 ms with elapsed 2500 gives an endDate of 12_500 ms; an existing endDate is never
     * overwritten.
     */
    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;

        if (initializedDate != null && endDate == null)
            this.endDate = new Date(initializedDate.getTime() + elapsedTime);
    }

    public long getLaunchDuration() {
        return launchDuration;
    }

    public void setLaunchDuration(long launchDuration) {
        this.launchDuration = launchDuration;
    }

    /**
     * Lists only five fields; the ping and bitrate values are omitted.
     */
    @Override
    public String toString() {
        return "QSTestMetrics{" +
                "dataTransfered=" + dataTransfered +
                ", startDate=" + startDate +
                ", initializedDate=" + initializedDate +
                ", endDate=" + endDate +
                ", elapsedTime=" + elapsedTime +
                '}';
    }

    public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getInitializedDate() {
		return initializedDate;
	}

	/**
	 * Later calls replace the Date but keep the first nanoTime stamp, so nanoTime-based durations
	 * always measure from the first call.
	 */
	public void setInitializedDate(Date initializedDate) {
		this.initializedDate = initializedDate;
        if(nanoInitializedTime == 0)
            this.nanoInitializedTime = System.nanoTime();
        else
            Log.d("QSTestMetrics", "already set initializedDate");
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public long getDataTransfered() {
		return dataTransfered;
	}

	public void setDataTransfered(long dataTransfered) {
		this.dataTransfered = dataTransfered;
	}

	public long getDeviceDataTransfered() {
		return deviceDataTransfered;
	}

	public void setDeviceDataTransfered(long deviceDataTransfered) {
		this.deviceDataTransfered = deviceDataTransfered;
	}

	public long getNanoStartTime() {
		return nanoStartTime;
	}

	public long getNanoInitializedTime() {
		return nanoInitializedTime;
	}

	public long getNanoEndTime() {
		return nanoEndTime;
	}

	public Date getLaunchDate() {
		return launchDate;
	}

	public void setLaunchDate(Date launchDate) {
		this.launchDate = launchDate;
	}

	public long getNanoLaunchTime() {
		return nanoLaunchTime;
	}

	/**
	 * Must be a System.nanoTime value, because getInitialisationDelay subtracts
	 * nanoInitializedTime from it.
	 */
	public void setNanoLaunchTime(long nanoLaunchTime) {
		this.nanoLaunchTime = nanoLaunchTime;
	}

	/**
	 * Must be a System.nanoTime value taken after setInitializedDate, otherwise getElapsedTime
	 * skips the nanoTime branch.
	 */
	public void setNanoEndTime(long nanoEndTime) {
		this.nanoEndTime = nanoEndTime;
	}

	public String getTestComment() {
		return testComment;
	}

	public void setTestComment(String testComment) {
		this.testComment = testComment;
	}

	public int getLagCount() {
		return lagCount;
	}

	public void setLagCount(int lagCount) {
		this.lagCount = lagCount;
	}

	public long getLagDuration() {
		return lagDuration;
	}

	public void setLagDuration(long lagDuration) {
		this.lagDuration = lagDuration;
	}

	/**
	 * Reads the elapsedTime field, not getElapsedTime, so durations derived from nanoTime stamps
	 * or Dates yield 0. For example, testElapseTime 2000 ms with dataTransfered 500_000 gives
	 * 250_000 per second. The testElapseTime branch returns 0 when dataTransfered is zero, without
	 * the device fallback.
	 */
	public QSBitrate getAverageBitrate() {
		if (testElapseTime > 0) {
			return new QSBitrate(
					(dataTransfered > 0) ? (dataTransfered * 1.0 / (testElapseTime / 1000.0f))
							: 0.0);
		}
		if (elapsedTime > 0) {
			return new QSBitrate(
					(dataTransfered > 0) ? (dataTransfered * 1.0 / (elapsedTime / 1000.0f))
							: deviceDataTransfered * 1.0 / (elapsedTime / 1000.0f));
		}
		return new QSBitrate(0.0);
	}

	/**
	 * The minimum and maximum are stored values set by callers and are not computed from the
	 * average.
	 */
	public double getMinBitrate() {
		return minBitrate;
	}

	public double getMaxBitrate() {
		return maxBitrate;
	}

	public void setMinBitrate(double minBitrate) {
		this.minBitrate = minBitrate;
	}

	public void setMaxBitrate(double maxBitrate) {
		this.maxBitrate = maxBitrate;
	}
}
