package utOiN4m_calbero;

// The server time request (dalbeRio.ServerTimeSync).
public class ghBmfLu_eggsmerge_2 extends KuDvdTK_calbero.ServerRequest {
}
