package utOiN4m_calbero;

// The server time request (dalbeRio.ServerTimeSync).
public class ServerTimeRequest extends KuDvdTK_calbero.ServerRequest {
}
