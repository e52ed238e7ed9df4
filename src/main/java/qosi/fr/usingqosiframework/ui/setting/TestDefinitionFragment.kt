/*
 * Shows definitions for five network test metrics as cards that expand and collapse. Each card
 * header's click handler flips a boolean and calls a matching update method. That method shows or
 * hides the card's divider and message and changes the card's elevation. The flags start true,
 * which means collapsed, but nothing applies them until the first click, so the layout sets the
 * initial visibility. The toolbar title is set while the view is created.
 */
package qosi.fr.usingqosiframework.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.databinding.FragmentTestDefinitionBinding
import qosi.fr.usingqosiframework.home.BottomHomeActivity

class TestDefinitionFragment : Fragment(), View.OnClickListener{

    companion object {
        fun newInstance() = TestDefinitionFragment()
    }

    lateinit var mView: View
    /**
     * For each flag, true means collapsed (message hidden) and false means expanded. The first
     * click sets it to false and shows the message.
     */
    private var isParentDownloadSpeed = true
    private var isParentUploadSpeed = true
    private var isParentJitter = true
    private var isParentLatency = true
    private var isParentPackage = true

    private var _binding : FragmentTestDefinitionBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    /**
     * Sets the toolbar title before inflating; the cast throws if the host is not a
     * BottomHomeActivity.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (activity as BottomHomeActivity).changeToolbarItems(true, getString(
            R.string.test_definition
        ))

        _binding = FragmentTestDefinitionBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Handlers are attached here, after the binding exists.
        registeredListener()
    }

    private fun registeredListener() {
        // Each handler flips its flag before calling its update method, so the view always shows
        // the new state. These handlers are the only place the flags change.
        binding.parentDownloadSpeed.setOnClickListener {
            isParentDownloadSpeed = !isParentDownloadSpeed
            updateParentDownloadSpeed()
        }

        binding.parentUploadSpeed.setOnClickListener {
            isParentUploadSpeed = !isParentUploadSpeed
            updateParentUploadSpeed()
        }

        binding.parentJitter.setOnClickListener {
            isParentJitter = !isParentJitter
            updateParentJitter()
        }

        binding.parentLatency.setOnClickListener {
            isParentLatency = !isParentLatency
            updateParentLatency()
        }

        binding.parentPackageLoss.setOnClickListener {
            isParentPackage = !isParentPackage
            updateParentPackage()
        }
    }

    /**
     * With the flag false, the divider and message become VISIBLE and the elevation goes to 4sdp.
     * With it true, both become GONE, the elevation goes to 2sdp and the max elevation to 1sdp.
     * The branch is chosen by reading back the message visibility just set. The expanded branch
     * leaves maxCardElevation at its previous value.
     */
    private fun updateParentDownloadSpeed() {
        binding.downloadDivider.visibility = if (!isParentDownloadSpeed) View.VISIBLE else View.GONE
        binding.tvMsgDownloadSpeed.visibility = if (isParentDownloadSpeed) View.GONE else View.VISIBLE
        if (binding.tvMsgDownloadSpeed.visibility == View.VISIBLE) {
            binding.cvDownloadSpeed.cardElevation = resources.getDimension(R.dimen._4sdp)
        } else {
            binding.cvDownloadSpeed.cardElevation = resources.getDimension(R.dimen._2sdp)
            binding.cvDownloadSpeed.maxCardElevation = resources.getDimension(R.dimen._1sdp)
        }
    }

    private fun updateParentUploadSpeed() {
        binding.uploadDivider.visibility = if (!isParentUploadSpeed) View.VISIBLE else View.GONE
        binding.tvMsgUploadSpeed.visibility = if (isParentUploadSpeed) View.GONE else View.VISIBLE
        if (binding.tvMsgUploadSpeed.visibility == View.VISIBLE) {
            // The safe calls show that this card's binding field is nullable, meaning the view is
            // missing from some layout variants; without the view, its elevation is skipped while
            // the divider and message still toggle.
            binding.cvUploadSpeed?.cardElevation = resources.getDimension(R.dimen._4sdp)
        } else {
            binding.cvUploadSpeed?.cardElevation = resources.getDimension(R.dimen._2sdp)
            binding.cvUploadSpeed?.maxCardElevation = resources.getDimension(R.dimen._1sdp)
        }
    }

    /**
     * Same expand and collapse rule for the jitter card.
     */
    private fun updateParentJitter() {
        binding.jitterDivider.visibility = if (!isParentJitter) View.VISIBLE else View.GONE
        binding.tvMsgJitter.visibility = if (isParentJitter) View.GONE else View.VISIBLE
        if (binding.tvMsgJitter.visibility == View.VISIBLE) {
            binding.cvJitter.cardElevation = resources.getDimension(R.dimen._4sdp)
        } else {
            binding.cvJitter.cardElevation = resources.getDimension(R.dimen._2sdp)
            binding.cvJitter.maxCardElevation = resources.getDimension(R.dimen._1sdp)
        }
    }

    /**
     * Same rule for the latency card, with safe calls for a possibly missing card.
     */
    private fun updateParentLatency() {
        binding.latencyDivider.visibility = if (!isParentLatency) View.VISIBLE else View.GONE
        binding.tvMsgLatency.visibility = if (isParentLatency) View.GONE else View.VISIBLE
        if (binding.tvMsgLatency.visibility == View.VISIBLE) {
            binding.cvLatency?.cardElevation = resources.getDimension(R.dimen._4sdp)
        } else {
            binding.cvLatency?.cardElevation = resources.getDimension(R.dimen._2sdp)
            binding.cvLatency?.maxCardElevation = resources.getDimension(R.dimen._1sdp)
        }
    }

    /**
     * Same rule for the packet loss card, which the isParentPackage flag drives.
     */
    private fun updateParentPackage() {
        binding.packageDivider.visibility = if (!isParentPackage) View.VISIBLE else View.GONE
        binding.tvMsgPacketLoss.visibility = if (isParentPackage) View.GONE else View.VISIBLE
        if (binding.tvMsgPacketLoss.visibility == View.VISIBLE) {
            binding.cvPacketLoss?.cardElevation = resources.getDimension(R.dimen._4sdp)
        } else {
            binding.cvPacketLoss?.cardElevation = resources.getDimension(R.dimen._2sdp)
            binding.cvPacketLoss?.maxCardElevation = resources.getDimension(R.dimen._1sdp)
        }
    }

    override fun onClick(view: View?) {
        TODO("Not yet implemented")
    }
}
