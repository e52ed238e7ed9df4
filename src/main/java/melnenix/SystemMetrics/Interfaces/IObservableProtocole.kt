package melnenix.SystemMetrics.Interfaces

import java.util.Observer

/**
 * Observer registration shared by the system metrics managers (java.util.Observable based).
 */
interface IObservableProtocole {
    fun setObserver(observer: Observer)
    fun removeObserver(observer: Observer)
    fun setObjectChanged(o: Any)
}
